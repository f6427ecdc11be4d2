// Stand-in for Google Mobile Ads' native ad view: the frame that a native ad's own views are
// registered in; a click on the call-to-action view, or on the frame, is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        OnClickListener click = v -> {
            if (nativeAd != null) {
                nativeAd.performClick();
            }
        };
        setOnClickListener(click);
        if (callToActionView != null) {
            callToActionView.setOnClickListener(click);
        }
    }
}
