// Stand-in for the InMobi SDK's banner. Its ad is a plain placeholder that fills it (a dark panel
// with the word "Ad"); load answers the listener on the main looper with a loaded ad for the
// placement (a failure for placement 0), and a click on the view reaches the listener. Nothing is
// fetched.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType {
        ANIMATION_OFF,
        ROTATE_HORIZONTAL_AXIS
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final long placementId;
    private BannerAdEventListener listener;
    public AnimationType animationType = AnimationType.ROTATE_HORIZONTAL_AXIS;
    public boolean autoRefresh = true;
    public int widthDp;
    public int heightDp;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Stored only: this stub plays no transition between ads.
     */
    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    /**
     * Stored only: this stub never reloads, whereas InMobi's banners refresh on their own while
     * auto-refresh is on.
     */
    public void setEnableAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * Here the size only ends up in the creative id: placement 7 at 320 by 50 gives
     * inmobi-7-320x50.
     */
    public void setBannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == 0L) {
                    listener.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus("Invalid placement id"));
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
                        listener.onAdClicked(InMobiBanner.this, new HashMap<>());
                    }
                });
                listener.onAdLoadSucceeded(InMobiBanner.this, new AdMetaInfo("inmobi-" + placementId + "-" + widthDp + "x" + heightDp));
            }
        });
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
