// Stand-in for the Smaato SDK's interstitial activity
// (com.smaato.sdk.interstitial.view.InterstitialAdActivity): the holder that the ad content is
// shown in, and the factor that scales the content to fit it.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.smaato.sdk.core.ui.AdContentView;

public class InterstitialAdActivity extends Activity {
    public FrameLayout contentHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentHolder = new FrameLayout(this);
        setContentView(contentHolder);
    }

    /**
     * The largest factor at which the content still fits the holder in both directions; NaN or
     * infinite while either has no size.
     */
    public float defineScaleFactor(FrameLayout holder, AdContentView content) {
        float widthFactor = (float) holder.getWidth() / content.getWidth();
        float heightFactor = (float) holder.getHeight() / content.getHeight();
        return Math.min(widthFactor, heightFactor);
    }
}
