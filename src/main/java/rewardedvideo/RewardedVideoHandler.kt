package rewardedvideo

import rewarded.RewardedAdHandler

/**
 * A rewarded video ad whose earned reward is told to [callback].
 */
interface RewardedVideoHandler {
    val callback: RewardedAdHandler.Callback
}
