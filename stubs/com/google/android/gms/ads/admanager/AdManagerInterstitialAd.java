// Stand-in for Google Ad Manager's interstitial (com.google.android.gms.ads.admanager.AdManagerInterstitialAd):
// a loaded ad for a unit; a show tells the full-screen callback shown, then dismissed. Nothing is
// fetched and nothing is drawn.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdManagerInterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    public AdManagerInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
