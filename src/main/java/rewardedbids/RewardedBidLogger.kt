package rewardedbids

/**
 * Logs the rewarded ad's post-bid bids with its event logger and keeps them in the bid cache.
 */
class RewardedBidLogger(val eventLogger: Any, val bidCache: Any)
