// Stand-in for IronSource's SDK (com.ironsource.mediationsdk.IronSource), demand-only part: the
// user's consent and the metadata (such as the test suite switch), kept in memory; the
// process-wide listeners, and rewarded videos by instance id. A load answers the rewarded listener
// on the main looper with a loaded video for the instance; a show of a loaded one tells it opened,
// rewarded and closed, in that order; nothing is fetched.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class IronSource {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED_REWARDED = Collections.synchronizedSet(new HashSet<>());

    private static final Map<String, String> META_DATA = Collections.synchronizedMap(new HashMap<>());

    private static volatile Boolean consent;
    private static volatile ISDemandOnlyInterstitialListener interstitialListener;
    private static volatile ISDemandOnlyRewardedVideoListener rewardedListener;

    private IronSource() {
    }

    /** The user's consent, kept for the process. */
    public static void setConsent(boolean granted) {
        consent = granted;
    }

    /** A value for the SDK by key (such as "is_test_suite"), kept for the process. */
    public static void setMetaData(String key, String value) {
        META_DATA.put(key, value);
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        MAIN.post(() -> {
            LOADED_REWARDED.add(instanceId);
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener != null) {
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return LOADED_REWARDED.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        boolean loaded = LOADED_REWARDED.remove(instanceId);
        MAIN.post(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener == null) {
                return;
            }
            if (!loaded) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }
}
