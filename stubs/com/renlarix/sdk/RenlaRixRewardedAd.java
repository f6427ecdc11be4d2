// Stand-in for the RenlaRix ad SDK: a rewarded ad, which keeps its markup, listener, renders and last error.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;

import kotlin.Unit;

public final class RenlaRixRewardedAd {
    public interface Listener {
    }

    public String markup;
    public int renders;
    public AdError error;
    public Listener listener;

    public static void f(RenlaRixRewardedAd ad, AdError error, ObservableConfig config) {
        ad.error = error;
    }

    public static Object c(RenlaRixRewardedAd ad) {
        ad.renders++;
        return Unit.INSTANCE;
    }

    public static Object e(RenlaRixRewardedAd ad, String markup) {
        ad.markup = markup;
        return Unit.INSTANCE;
    }

    public static void b(RenlaRixRewardedAd ad, Listener listener) {
        ad.listener = listener;
    }
}
