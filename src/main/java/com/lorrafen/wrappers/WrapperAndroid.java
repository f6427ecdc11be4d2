/*
 * Static lifecycle relay: the host's OnCreate, OnNewIntent, OnResume and OnPause calls are
 * forwarded to every registered ActivityListener. The listeners, one EasyUtils and one
 * DeeplinkActivityListener, are created by Initialize on the first OnCreate, so callbacks that
 * arrive earlier reach no listener. SetUnityMessageHandler stores the Unity message handler in
 * CompatUtils and passes it to UnityPlugin.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;

import com.lorrafen.modules.unity.UnityPlugin;
import com.lorrafen.unity.JavaMessageHandler;

import java.util.HashSet;

import app.compat.CompatUtils;

@Keep
public class WrapperAndroid
{
    public static final String TAG = "[wrapper]";

    public static final String EMPTY_STRING = "";
    public static final String EMPTY_JSON = "{}";

    // ***********
    // LIFE CYCLE
    // ***********

    private static HashSet<ActivityListener> _listeners = new HashSet<>();
    /**
     * Set on the first OnCreate so that later OnCreate calls do not add listeners again.
     */
    private static boolean _isInitialized = false;

    private static void Initialize()
    {
        if(_isInitialized)
        {
            return;
        }

        _isInitialized = true;
        // A HashSet has no defined iteration order, so the order in which the listeners are called
        // is not fixed.
        _listeners.add(new EasyUtils());
        _listeners.add(new DeeplinkActivityListener());
    }

    public static void OnCreate(Activity activity, Bundle savedInstanceState)
    {
        Initialize();

        for(ActivityListener listener : _listeners)
        {
            listener.OnCreate(activity, savedInstanceState);
        }
    }

    public static void OnNewIntent(Activity activity, Intent intent)
    {
        for(ActivityListener listener : _listeners)
        {
            listener.OnNewIntent(activity, intent);
        }
    }

    public static void OnResume(Activity activity)
    {
        for(ActivityListener listener : _listeners)
        {
            listener.OnResume(activity);
        }
    }

    public static void OnPause(Activity activity)
    {
        for(ActivityListener listener : _listeners)
        {
            listener.OnPause(activity);
        }
    }

    // ************
    // MESSAGING
    // ************

    @Keep
    public static void SetUnityMessageHandler(String gameObjectName, JavaMessageHandler handler)
    {
        CompatUtils.messageHandler = handler;

        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a thread that has one; later calls keep the existing handler.
        if (CompatUtils.mainHandler == null)
        {
            CompatUtils.mainHandler = new Handler();
        }

        UnityPlugin.UnityInit(gameObjectName, handler);
    }
}
