// Stand-in for the Smaato SDK's UI helpers: the display's width (a) and height (b) in dp.
package com.smaato.sdk.core.util;

import android.util.DisplayMetrics;

public final class UIUtils {
    private UIUtils() {
    }

    public static Object a(DisplayMetrics metrics) {
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static Object b(DisplayMetrics metrics) {
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
