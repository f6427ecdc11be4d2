// Stand-in for the Moloco SDK's ad as its listeners receive it.
package com.moloco.sdk.publisher;

public final class MolocoAd {
    public final String adUnitId;

    public MolocoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
