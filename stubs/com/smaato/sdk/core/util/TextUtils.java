// Stand-in for the Smaato SDK's text helpers: a query parameter's name (a) and value (b).
package com.smaato.sdk.core.util;

import android.net.UrlQuerySanitizer;

public final class TextUtils {
    private TextUtils() {
    }

    public static Object a(UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mParameter;
    }

    public static Object b(UrlQuerySanitizer.ParameterValuePair pair) {
        return pair.mValue;
    }
}
