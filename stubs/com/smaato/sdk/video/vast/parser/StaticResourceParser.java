// Stand-in for the Smaato SDK's VAST static resource parser: the resource's creative type (a MIME
// type), in lower case.
package com.smaato.sdk.video.vast.parser;

import java.util.Locale;

public final class StaticResourceParser {
    private StaticResourceParser() {
    }

    public static Object b(String value) {
        return value.trim().toLowerCase(Locale.ROOT);
    }
}
