// Stand-in for the Moloco SDK's interstitial ad.
package com.moloco.sdk.internal.publisher;

public final class I_2 {
    public final D_2 ad;

    public I_2(D_2 ad) {
        this.ad = ad;
    }
}
