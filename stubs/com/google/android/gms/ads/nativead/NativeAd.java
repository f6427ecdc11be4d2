// Stand-in for Google Mobile Ads' native ad: its texts, the response that filled it, and the
// listener that its clicks reach. It shows no real creative.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String headline;
    private final String body;
    private final String callToAction;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private AdListener adListener;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public ResponseInfo getResponseInfo() {
        return destroyed ? null : responseInfo;
    }

    /**
     * A click on the ad's view, which its listener hears.
     */
    public void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
