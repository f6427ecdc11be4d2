// Stand-in for the Smaato SDK's VAST media file parser: a media file's boolean attribute
// ("scalable", "maintainAspectRatio").
package com.smaato.sdk.video.vast.parser;

public final class MediaFileParser {
    private MediaFileParser() {
    }

    public static Object d(String value) {
        return Boolean.parseBoolean(value.trim());
    }
}
