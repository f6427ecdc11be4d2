package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the Unity activity's lifecycle calls that WrapperAndroid fans out.
 */
public interface ActivityListener
{
    void OnCreate(Activity activity, Bundle savedInstanceState);

    void OnNewIntent(Activity activity, Intent intent);

    void OnResume(Activity activity);

    void OnPause(Activity activity);
}
