// Stand-in for the Moloco SDK's rewarded ad.
package com.moloco.sdk.internal.publisher;

public final class M_2 {
    public final D_2 ad;
    public final String adUnitId;

    public M_2(D_2 ad, String adUnitId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
    }
}
