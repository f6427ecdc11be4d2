// Stand-in for Unity's player (the engine that hosts this plug-in): only the members the plug-ins
// use. The game's side is not here; a message sent to it is printed as one line.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity the game runs in; the host sets it. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + methodName + " " + message);
    }
}
