// Stand-in for the Moloco ad SDK's logger: only the members the project calls; each call writes
// one line to logcat.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
