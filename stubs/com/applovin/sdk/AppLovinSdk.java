// Stand-in for AppLovin MAX's SDK (com.applovin.sdk.AppLovinSdk), the main ad mediator: one
// instance per application, its initialization (answered on the main looper, nothing is fetched),
// its settings and the mediation debugger, which prints one line instead of opening the SDK's screen.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    /** Told once the SDK has initialized. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized();
            }
        });
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showMediationDebugger() {
        System.out.println("AppLovinSdk showMediationDebugger " + context.getPackageName()
                + (initialized ? " (initialized)" : " (not initialized)"));
    }
}
