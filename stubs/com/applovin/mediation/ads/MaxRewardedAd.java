// Stand-in for AppLovin MAX's rewarded ad (com.applovin.mediation.ads.MaxRewardedAd). One instance
// per ad unit, as getInstance hands out. loadAd answers the listener on the main looper with an ad
// built from the request (its unit, the stand-in network, and as revenue the floor that the request
// carries, if any); showAd calls the displayed, rewarded and hidden callbacks in order, as for an
// ad watched to its end. Nothing is fetched and nothing is drawn.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    /** The extra parameter that carries a price floor in CPM. */
    public static final String FLOOR_PARAMETER = "jC7Fp";

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean showing;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * The unit's one instance; a destroyed one is made again.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        } else {
            ad.activity = activity;
        }
        return ad;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        if (value == null) {
            extraParameters.remove(key);
        } else {
            extraParameters.put(key, value);
        }
    }

    public boolean isReady() {
        return loadedAd != null && !showing;
    }

    public void loadAd() {
        final long start = System.currentTimeMillis();
        final double revenue = floorRevenue();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaxAdWaterfallInfo waterfall = new MaxAdWaterfallInfo("Default Waterfall", System.currentTimeMillis() - start);
                loadedAd = new LoadedAd(adUnitId, revenue, waterfall);
                if (listener != null) {
                    listener.onAdLoaded(loadedAd);
                }
            }
        });
    }

    /**
     * The floor in CPM that the request carries, as the revenue of one impression.
     */
    private double floorRevenue() {
        String floor = extraParameters.get(FLOOR_PARAMETER);
        if (floor == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(floor) / 1000.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Shows the loaded ad to its end: displayed (and its revenue paid), rewarded, then hidden,
     * each on the main looper. An ad is shown once.
     */
    public void showAd(String placement, Activity activity) {
        final MaxAd ad = loadedAd;
        if (ad == null || showing) {
            return;
        }
        showing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward("reward", 1));
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadedAd = null;
                showing = false;
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        revenueListener = null;
        loadedAd = null;
        showing = false;
        synchronized (MaxRewardedAd.class) {
            if (INSTANCES.get(adUnitId) == this) {
                INSTANCES.remove(adUnitId);
            }
        }
    }

    private static final class LoadedAd implements MaxAd {
        private final String adUnitId;
        private final double revenue;
        private final MaxAdWaterfallInfo waterfall;

        LoadedAd(String adUnitId, double revenue, MaxAdWaterfallInfo waterfall) {
            this.adUnitId = adUnitId;
            this.revenue = revenue;
            this.waterfall = waterfall;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public MaxAdFormat getFormat() {
            return MaxAdFormat.REWARDED;
        }

        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public double getRevenue() {
            return revenue;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return waterfall;
        }
    }
}
