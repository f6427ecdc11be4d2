package rewarded

/**
 * A rewarded ad whose earned reward is told to [callback].
 */
interface RewardedAdHandler {
    val callback: Callback

    interface Callback {
        fun onUserEarnedReward()
    }
}
