// Stand-in for Google Mobile Ads' full-screen callback (com.google.android.gms.ads.FullScreenContentCallback):
// what a shown interstitial or rewarded ad tells; each step is a no-op unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
