// Stand-in for the Moloco SDK's banner show listener.
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
    void onAdShowSuccess(MolocoAd molocoAd);

    void onAdShowFailed(MolocoAd molocoAd, String error);

    void onAdClicked(MolocoAd molocoAd);
}
