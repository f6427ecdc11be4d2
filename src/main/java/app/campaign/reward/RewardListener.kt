package app.campaign.reward

/**
 * Told when the user of a rewarded campaign has earned the reward.
 */
fun interface RewardListener {
    fun onReward()
}
