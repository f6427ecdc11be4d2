/*
 * Registered by BiddingRewardedAd. It passes IronSource show-time callbacks for its instance to
 * that ad as numbered transitions: opened 3, show failed 4, clicked 5, rewarded 6, closed 7.
 */
package app.rewarded3

import app.rewarded2.InstanceRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class RewardedEventForwarder(
    private val rewardedAd: BiddingRewardedAd,
    instanceId: String,
) : InstanceRewardedVideoListener(instanceId) {

    override fun onRewardedVideoAdOpened(instanceId: String) {
        rewardedAd.tryTransition(3)
    }

    override fun onRewardedVideoAdClosed(instanceId: String) {
        rewardedAd.tryTransition(7)
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) {
        rewardedAd.tryTransition(4)
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
        rewardedAd.tryTransition(5)
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {
        rewardedAd.tryTransition(6)
    }
}
