// Stand-in for Google Mobile Ads' rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd). A
// load answers its callback on the main looper with a plain ad for the unit (a blank unit id fails
// with "no fill"); a show tells the full-screen callback shown, earns the reward, then dismissed.
// Nothing is fetched and nothing is drawn.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public final class RewardedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
