// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView). Its ad is a
// plain placeholder that fills the view: a solid panel with the word "Ad". loadAd answers the
// listener on the main looper with an ad built from the request (its unit, format and the
// stand-in network), or with a load error when the unit id is blank; once loaded, the ad counts
// as displayed while the view is shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a solid panel with the word "Ad" and, on loadAd, fetches nothing: it answers the listener
 * on the main looper with an ad for its own unit, or an error for a blank unit id, unlike the MAX
 * SDK, which requests an ad over the network.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private MaxAd loadedAd;
    private boolean displayed;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getAdFormat() {
        return adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setRequestListener(MaxAdRequestListener listener) {
        this.requestListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        if (value == null) {
            extraParameters.remove(key);
        } else {
            extraParameters.put(key, value);
        }
    }

    public String getExtraParameter(String key) {
        return extraParameters.get(key);
    }

    /**
     * Kept but never read in this stub.
     */
    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /**
     * Only sets a flag here: the view never reloads on its own, unlike MAX, which refreshes a
     * banner on a timer while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Answers the listener on the main looper with an ad for this view's unit and format.
     */
    public void loadAd() {
        final long start = System.currentTimeMillis();
        if (requestListener != null) {
            requestListener.onAdRequestStarted(adUnitId);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaxAdWaterfallInfo waterfall = new MaxAdWaterfallInfo("Default Waterfall", System.currentTimeMillis() - start);
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    if (listener != null) {
                        listener.onAdLoadFailed(String.valueOf(adUnitId), new LoadError(-5001, "Invalid ad unit id", waterfall));
                    }
                    return;
                }
                loadedAd = new LoadedAd(adUnitId, adFormat, waterfall);
                displayed = false;
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
                reportDisplay();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        reportDisplay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplay();
    }

    /**
     * A loaded ad is displayed, and its revenue paid, the first time the view is shown.
     */
    private void reportDisplay() {
        if (loadedAd == null || displayed || !isShown()) {
            return;
        }
        displayed = true;
        if (listener != null) {
            listener.onAdDisplayed(loadedAd);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(loadedAd);
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        revenueListener = null;
        requestListener = null;
        loadedAd = null;
    }

    private static final class LoadedAd implements MaxAd {
        private final String adUnitId;
        private final MaxAdFormat format;
        private final MaxAdWaterfallInfo waterfall;

        LoadedAd(String adUnitId, MaxAdFormat format, MaxAdWaterfallInfo waterfall) {
            this.adUnitId = adUnitId;
            this.format = format;
            this.waterfall = waterfall;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public MaxAdFormat getFormat() {
            return format;
        }

        /**
         * A fixed network name and a zero revenue in this stub, where MAX reports the network that
         * served the ad and its estimated revenue.
         */
        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public double getRevenue() {
            return 0.0;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return waterfall;
        }
    }

    private static final class LoadError implements MaxError {
        private final int code;
        private final String message;
        private final MaxAdWaterfallInfo waterfall;

        LoadError(int code, String message, MaxAdWaterfallInfo waterfall) {
            this.code = code;
            this.message = message;
            this.waterfall = waterfall;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return waterfall;
        }
    }
}
