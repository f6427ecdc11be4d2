// Stand-in for Google Mobile Ads' interstitial (com.google.android.gms.ads.interstitial.InterstitialAd).
// A load answers its callback on the main looper with a plain ad for the unit (a blank unit id
// fails with "no fill"); a show tells the full-screen callback shown, then dismissed. Nothing is
// fetched and nothing is drawn.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class InterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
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
