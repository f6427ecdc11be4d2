// Stand-in for Google Mobile Ads' ad loader. loadAd answers on the main looper: a blank unit id
// fails to load (the ad listener hears it); otherwise the native ad listener gets a plain native
// ad for the unit, whose clicks reach the ad listener. Nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    public final NativeAdOptions options;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
        this.options = builder.options;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                    }
                    return;
                }
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd("Ad", adUnitId, "Open", adListener));
                }
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
