// Stand-in for Google Mobile Ads' load callback (com.google.android.gms.ads.AdLoadCallback): a load
// gives the ad or an error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
