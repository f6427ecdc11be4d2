// Stand-in for the Meta (Facebook) SDK's entry point: its collection switches and data processing
// options, kept in memory; the start answers its callback on the main looper. Nothing is sent.
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FacebookSdk {

    private static volatile boolean advertiserIdCollectionEnabled = true;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile String[] dataProcessingOptions = new String[0];
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context.getApplicationContext();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollectionEnabled = enabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options.clone();
    }
}
