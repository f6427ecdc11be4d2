package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorrafen.unity.UnityUtils;

/**
 * Keeps the deep link that started the activity or that a new intent brought, until the game
 * resets it; UnityUtils.GetDeepLink gets the same link once.
 */
public class DeeplinkActivityListener implements ActivityListener
{
    private static String _deeplink = WrapperAndroid.EMPTY_STRING;

    public static String GetDeeplink()
    {
        return _deeplink;
    }

    public static void ResetDeeplink()
    {
        _deeplink = WrapperAndroid.EMPTY_STRING;
    }

    private static void Store(Intent intent)
    {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null)
        {
            _deeplink = data.toString();
            UnityUtils.deepLink = _deeplink;
        }
    }

    @Override
    public void OnCreate(Activity activity, Bundle savedInstanceState)
    {
        Store(activity.getIntent());
    }

    @Override
    public void OnNewIntent(Activity activity, Intent intent)
    {
        Store(intent);
    }

    @Override
    public void OnResume(Activity activity) {}

    @Override
    public void OnPause(Activity activity) {}
}
