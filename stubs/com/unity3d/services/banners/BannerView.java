// Stand-in for Unity Ads' banner view. Its ad is a plain placeholder that fills it (a dark panel
// with the word "Ad"); load answers the listener on the main looper with the loaded banner (a
// failure for a blank placement id), and a click on the view reaches the listener. Nothing is
// fetched.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerView extends RelativeLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.trim().isEmpty()) {
                    listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo("No placement id"));
                    return;
                }
                setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setTextColor(Color.WHITE);
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(BannerView.this);
                    }
                });
                listener.onBannerLoaded(BannerView.this);
            }
        });
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
