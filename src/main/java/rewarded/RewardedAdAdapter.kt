/*
 * Wraps a loaded Google rewarded ad for the rewarded controller. It hooks full-screen events when
 * constructed and shows the ad only when the base class allows it. On destroy it drops its
 * references, so any later show returns false.
 */
package rewarded

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.google.android.gms.ads.rewarded.RewardedAd
import fullscreen.FullScreenCallbackFactory
import impression.AdRequestData
import app.ads.CallbackAdapter
import rewardlisteners.FullScreenListenerFactory
import app.session2.SessionTracker
import v4.ImpressionTracker as AdTracker

internal class RewardedAdAdapter(
    data: AdRequestData,
    params: AdTracker,
    rewarded: RewardedAd,
    sessionTracker: SessionTracker
) : RewardedImpl(data, params, sessionTracker) {

    /**
     * Nullable so destroy can release the ad; show treats null as not showable.
     */
    var rewardedAd: RewardedAd? = rewarded
    val callback: CallbackAdapter = CallbackAdapter(FullScreenListenerFactory(this, 1), 0)

    init {
        rewarded.fullScreenContentCallback = FullScreenCallbackFactory(this, 3)
    }

    override fun show(placement: String, activity: Activity): Boolean {
        return rewardedAd?.let { ad ->
            if (super.show(placement, activity)) {
                // The callback is passed to the SDK as the reward listener for this showing.
                ad.show(activity, callback)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun destroy() {
        rewardedAd?.fullScreenContentCallback = null
        // Cuts the reward listener's link back to this adapter before the ad itself is released.
        callback.target = null
        rewardedAd = null
        super.destroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
