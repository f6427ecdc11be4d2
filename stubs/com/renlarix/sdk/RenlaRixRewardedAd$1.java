// Stand-in for the RenlaRix ad SDK: the rewarded ad's inner callback, which hands a listener on to its ad.
package com.renlarix.sdk;

public final class RenlaRixRewardedAd$1 {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAd$1(RenlaRixRewardedAd ad) {
        this.ad = ad;
    }

    public static void a(RenlaRixRewardedAd$1 callback, RenlaRixRewardedAd.Listener listener) {
        RenlaRixRewardedAd.b(callback.ad, listener);
    }
}
