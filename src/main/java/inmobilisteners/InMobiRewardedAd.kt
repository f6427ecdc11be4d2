/*
 * Wraps a loaded InMobi interstitial as a rewarded ad. show starts the network ad only when it is
 * ready and the base show agrees. destroy drops the network ad before the base teardown.
 */
package inmobilisteners

import android.app.Activity
import app.session2.SessionTracker
import com.inmobi.ads.InMobiInterstitial
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import impression.AdRequestData
import v4.ImpressionTracker

/**
 * A loaded InMobi post-bid rewarded ad; its listener hands the show callbacks to [tryTransition].
 */
internal class InMobiRewardedAd(
    data: AdRequestData,
    tracker: ImpressionTracker,
    sessionTracker: SessionTracker,
    ad: InMobiInterstitial
) : RewardedImpl(data, tracker, sessionTracker) {

    var ad: InMobiInterstitial? = ad
        private set

    override fun show(placement: String, activity: Activity): Boolean {
        val ad = ad ?: return false
        if (!ad.isReady || !super.show(placement, activity)) {
            return false
        }
        ad.show()
        return true
    }

    override fun destroy() {
        // With the ad cleared, any later show returns false at its first line.
        ad = null
        super.destroy()
    }
}
