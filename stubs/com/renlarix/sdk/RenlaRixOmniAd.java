// Stand-in for the RenlaRix ad SDK: an omni (banner or overlay) ad, which keeps its markup, position, state, renders and last error.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;

import kotlin.Unit;

public final class RenlaRixOmniAd {
    public enum Position {
        TOP,
        BOTTOM
    }

    public enum AdState {
        IDLE,
        LOADED,
        SHOWN
    }

    public String markup;
    public int renders;
    public AdError error;
    public Position position;
    public AdState state = AdState.IDLE;

    public static void h(RenlaRixOmniAd ad, AdError error, ObservableConfig config) {
        ad.error = error;
    }

    public static Object f(RenlaRixOmniAd ad) {
        ad.renders++;
        return Unit.INSTANCE;
    }

    public static Object a(RenlaRixOmniAd ad, String markup) {
        ad.markup = markup;
        return Unit.INSTANCE;
    }

    public static void e(RenlaRixOmniAd ad, AdState state) {
        ad.state = state;
    }

    /** Sets the position before the ad shows. */
    public static void b(RenlaRixOmniAd ad, Position position) {
        ad.position = position;
    }

    /** Moves a shown ad to the position. */
    public static void d(RenlaRixOmniAd ad, Position position) {
        ad.position = position;
    }
}
