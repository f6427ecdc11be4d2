// Stand-in for the Smaato SDK's VAST XML parser: an element's text without surrounding blanks (a),
// and a boolean attribute (b).
package com.smaato.sdk.video.vast.parser;

public final class RegistryXmlParser {
    private RegistryXmlParser() {
    }

    public static Object a(String value) {
        return value.trim();
    }

    public static Object b(String value) {
        return Boolean.parseBoolean(value.trim());
    }
}
