// Stand-in for the Smaato SDK's VAST companion ads parser: the "required" attribute ("all", "any"
// or "none"), in lower case.
package com.smaato.sdk.video.vast.parser;

import java.util.Locale;

public final class CompanionAdsParser {
    private CompanionAdsParser() {
    }

    public static Object c(String value) {
        return value.trim().toLowerCase(Locale.ROOT);
    }
}
