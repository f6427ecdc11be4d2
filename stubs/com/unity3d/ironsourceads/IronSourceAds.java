// Stand-in for IronSource's SDK start (com.unity3d.ironsourceads.IronSourceAds, ad SDK, not
// served): init answers its listener on the main looper, success for a request with an app key and
// a failure (code 501) for a blank one; nothing is fetched.
package com.unity3d.ironsourceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class IronSourceAds {
    public enum AdFormat {
        INTERSTITIAL,
        REWARDED,
        BANNER
    }

    private IronSourceAds() {
    }

    public static void init(Context context, InitRequest request, InitListener listener) {
        boolean blank = request.getAppKey() == null || request.getAppKey().trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (blank) {
                listener.onInitFailed(new IronSourceError(501, "Init failed: missing app key"));
            } else {
                listener.onInitSuccess();
            }
        });
    }
}
