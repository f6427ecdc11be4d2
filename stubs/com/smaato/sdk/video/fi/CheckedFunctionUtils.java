// Stand-in for the Smaato SDK's checked function helpers: c is the identity function's body.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    private CheckedFunctionUtils() {
    }

    public static Object c(Object value) {
        return value;
    }
}
