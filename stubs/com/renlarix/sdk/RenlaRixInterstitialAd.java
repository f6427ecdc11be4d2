// Stand-in for the RenlaRix ad SDK: a interstitial ad, which keeps its markup, how often it was rendered and its last error.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;

import kotlin.Unit;

public final class RenlaRixInterstitialAd {
    public String markup;
    public int renders;
    public AdError error;

    public static void b(RenlaRixInterstitialAd ad, AdError error, ObservableConfig config) {
        ad.error = error;
    }

    public static Object d(RenlaRixInterstitialAd ad) {
        ad.renders++;
        return Unit.INSTANCE;
    }

    public static Object a(RenlaRixInterstitialAd ad, String markup) {
        ad.markup = markup;
        return Unit.INSTANCE;
    }
}
