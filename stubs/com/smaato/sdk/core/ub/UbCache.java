// Stand-in for the Smaato SDK's unified bidding cache: a cached markup is kept while it has not
// expired.
package com.smaato.sdk.core.ub;

public final class UbCache {
    private UbCache() {
    }

    public static boolean a(AdMarkup markup) {
        return markup.expiresAt > System.currentTimeMillis();
    }
}
