// Stand-in for AppLovin's SDK utilities (com.applovin.sdk.AppLovinSdkUtils): only runOnUiThread,
// which the Mintegral fragment uses to retry work on the main thread.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    /** Runs the work at once on the main thread, or posts it there from any other thread. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
