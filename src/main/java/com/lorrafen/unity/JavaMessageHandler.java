package com.lorrafen.unity;

/**
 * Receives the plug-ins' messages for the game; the game hands it to UnityPlugin.UnityInit.
 */
public interface JavaMessageHandler
{
	void onMessage(String key, String value);
}
