// Stand-in for Unity Ads (com.unity3d.ads.UnityAds): placements by id. load answers the listener on
// the main looper with the placement loaded (a blank placement fails with "no fill"); show of a
// loaded placement tells start then complete, as for an ad watched to its end, and of any other
// placement a "not ready" failure. Nothing is fetched or drawn.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            } else {
                LOADED.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean loaded = LOADED.remove(placementId);
        MAIN.post(() -> {
            if (!loaded) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
