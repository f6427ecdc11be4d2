package rewardlisteners

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import rewarded.RewardedAdAdapter

/**
 * Hands a Google rewarded ad's earned reward to the ad's state machine as completed ([kind] 1:
 * [target] is a RewardedAdAdapter).
 */
internal class FullScreenListenerFactory(private val target: Any, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdAdapter).tryTransition(6)
    }
}
