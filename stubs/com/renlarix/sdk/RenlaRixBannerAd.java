// Stand-in for the RenlaRix ad SDK: a banner ad, which keeps its markup, how often it was rendered and its last error.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;

import kotlin.Unit;

public final class RenlaRixBannerAd {
    public String markup;
    public int renders;
    public AdError error;

    public static void f(RenlaRixBannerAd ad, AdError error, ObservableConfig config) {
        ad.error = error;
    }

    public static Object c(RenlaRixBannerAd ad) {
        ad.renders++;
        return Unit.INSTANCE;
    }

    public static Object d(RenlaRixBannerAd ad, String markup) {
        ad.markup = markup;
        return Unit.INSTANCE;
    }
}
