// Stand-in for Verve's HyBid interstitial (net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd).
// load answers the listener on the main looper with the zone's ad loaded (a blank zone id fails
// with "no fill"); show of a loaded ad tells impression then dismissed; after destroy nothing is
// told. Nothing is fetched or drawn.
package net.pubnative.lite.sdk.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HyBidInterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String zoneId;
    private Listener listener;
    private boolean mediation;
    private boolean loaded;

    public HyBidInterstitialAd(Context context, String appToken, String zoneId, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setMediation(boolean isMediation) {
        this.mediation = isMediation;
    }

    public boolean isReady() {
        return loaded;
    }

    public void load() {
        MAIN.post(() -> {
            Listener target = listener;
            if (target == null) {
                return;
            }
            if (zoneId == null || zoneId.isEmpty()) {
                target.onInterstitialLoadFailed(new Exception("No fill"));
            } else {
                loaded = true;
                target.onInterstitialLoaded();
            }
        });
    }

    public void show() {
        boolean wasLoaded = loaded;
        loaded = false;
        MAIN.post(() -> {
            Listener target = listener;
            if (target == null || !wasLoaded) {
                return;
            }
            target.onInterstitialImpression();
            target.onInterstitialDismissed();
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(Throwable error);

        void onInterstitialImpression();

        void onInterstitialDismissed();

        void onInterstitialClick();
    }
}
