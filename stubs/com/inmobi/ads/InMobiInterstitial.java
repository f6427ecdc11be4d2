// Stand-in for the InMobi SDK's interstitial (com.inmobi.ads.InMobiInterstitial), which also serves
// rewarded placements. load answers the listener on the main looper with a plain ad for the
// placement (a placement id of 0 or less fails with "no fill"); show of a loaded ad tells displayed,
// rewards unlocked, then dismissed, as for an ad watched to its end. Nothing is fetched or drawn.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public final class InMobiInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final long placementId;
    private InterstitialAdEventListener listener;
    private AdMetaInfo info;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return info != null;
    }

    public void load() {
        MAIN.post(() -> {
            if (placementId <= 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill"));
            } else {
                info = new AdMetaInfo("inmobi-" + placementId);
                listener.onAdLoadSucceeded(this, info);
            }
        });
    }

    public void show() {
        AdMetaInfo shown = info;
        info = null;
        MAIN.post(() -> {
            if (shown == null) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdDisplayed(this, shown);
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
