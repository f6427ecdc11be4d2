// Stand-in for Google Ad Manager's banner view: a plain placeholder panel with the word "Ad"; a
// click on it reaches the listener. Nothing is fetched.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class AdManagerAdView extends FrameLayout {
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
