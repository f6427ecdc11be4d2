// Stand-in for the Smaato SDK's unified bidding entry: a markup counts when it has content.
package com.smaato.sdk.core.ub;

public final class UbCommonInterface {
    private UbCommonInterface() {
    }

    public static boolean e(AdMarkup markup) {
        return markup.markup != null && !markup.markup.isEmpty();
    }
}
