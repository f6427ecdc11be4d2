/*
 * Wraps a loaded MAX rewarded ad so that the RewardedImpl state machine follows its show. At
 * construction, the ad's listener becomes showListener, and each of its show callbacks requests
 * one transition. show checks MAX's readiness and then the base class before calling showAd.
 * isReady and isShowing combine MAX's readiness with the base's active state. destroy unhooks both
 * listeners and destroys the MAX ad before the base cleanup.
 */
package Z5

import android.app.Activity
import app.session2.SessionTracker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import sg.AdInfo
import v4.ImpressionTracker

/**
 * A loaded MAX rewarded ad: MAX's show callbacks drive the state machine (displayed is playing,
 * the reward is completed, hidden is closed).
 */
internal class LoadFlow(
    val adInfo: AdInfo,
    val impressionTracker: ImpressionTracker,
    providerRevenueTracker: SessionTracker,
    rewardedAd: MaxRewardedAd,
    val jsonConfigFetcher: Any?
) : RewardedImpl(adInfo, impressionTracker, providerRevenueTracker) {

    var rewardedAd: MaxRewardedAd? = rewardedAd
        private set

    private val showListener = object : MaxRewardedAdListener {
        // Load callbacks play no part in a show, so they are ignored.
        override fun onAdLoaded(ad: MaxAd) = Unit

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit

        override fun onAdDisplayed(ad: MaxAd) {
            tryTransition(PLAYING)
        }

        override fun onAdClicked(ad: MaxAd) {
            tryTransition(CLICKED)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            tryTransition(COMPLETED)
        }

        override fun onAdHidden(ad: MaxAd) {
            tryTransition(CLOSED)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            tryTransition(FAILED)
        }
    }

    init {
        // This replaces whatever listener the ad had, so later MAX callbacks drive this wrapper.
        rewardedAd.setListener(showListener)
    }

    override fun show(placement: String, activity: Activity): Boolean {
        val ad = rewardedAd ?: return false
        // MAX's readiness is checked first, so the base class is not asked to start a show that
        // MAX cannot perform.
        if (!ad.isReady || !super.show(placement, activity)) {
            return false
        }
        ad.showAd(placement, activity)
        return true
    }

    /**
     * While a show is active, the ad is not ready, even if MAX still reports it ready.
     */
    override fun isReady(): Boolean = rewardedAd?.isReady == true && !isActive()

    override fun isShowing(): Boolean = isActive()

    override fun destroy() {
        rewardedAd?.let {
            it.setListener(null)
            it.setRevenueListener(null)
            it.destroy()
        }
        // After destroy, show and isReady both return false.
        rewardedAd = null
        super.destroy()
    }

    private companion object {
        // RewardedImpl's states that MAX's callbacks request.
        const val PLAYING = 3
        const val FAILED = 4
        const val CLICKED = 5
        const val COMPLETED = 6
        const val CLOSED = 7
    }
}
