package rewardedinterstitial

import rewarded.RewardedAdHandler

/**
 * A rewarded interstitial ad whose earned reward is told to [callback].
 */
interface RewardedInterstitialHandler {
    val callback: RewardedAdHandler.Callback
}
