/*
 * Shows a Unity Ads rewarded placement and maps each of Unity's show callbacks to a tryTransition
 * code of RewardedImpl: 3 on start, 4 on failure, 5 on click, 6 on a completed show and 7 at the
 * end.
 */
package unitylisteners

import android.app.Activity
import app.session2.SessionTracker
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import impression.AdRequestData
import v4.ImpressionTracker

/**
 * A loaded Unity Ads post-bid rewarded placement: its show callbacks drive the state machine
 * (start is playing, a completed show completed then closed, a skipped one closed).
 */
internal class UnityRewardedAd(
    data: AdRequestData,
    tracker: ImpressionTracker,
    sessionTracker: SessionTracker,
    private val placement: String
) : RewardedImpl(data, tracker, sessionTracker), IUnityAdsShowListener {

    override fun show(placement: String, activity: Activity): Boolean {
        // The base class decides whether the show may go ahead; when it refuses, Unity is never
        // called and false is returned.
        if (!super.show(placement, activity)) {
            return false
        }
        // Passing this as the listener routes Unity's show callbacks to the methods below; the
        // stored placement is used, not the show argument.
        UnityAds.show(activity, this.placement, this)
        return true
    }

    override fun onUnityAdsShowStart(placementId: String) {
        tryTransition(3)
    }

    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        tryTransition(4)
    }

    override fun onUnityAdsShowClick(placementId: String) {
        tryTransition(5)
    }

    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        // A completed show gets 6 and then 7, while a skipped one gets only 7.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            tryTransition(6)
        }
        tryTransition(7)
    }
}
