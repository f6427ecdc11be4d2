// Stand-in for the Smaato SDK's VAST tracking parser: a tracking element's event name.
package com.smaato.sdk.video.vast.parser;

public final class TrackingParser {
    private TrackingParser() {
    }

    public static Object a(String value) {
        return value.trim();
    }
}
