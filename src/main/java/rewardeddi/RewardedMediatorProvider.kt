package rewardeddi

/**
 * The mediator as the rewarded ad's first post-bid source, with the trackers that it loads under
 * and the rewarded ad's event logger.
 */
class RewardedMediatorProvider(
    val connectionManager: Any,
    val activityTracker: Any,
    val sessionTracker: Any,
    val applicationTracker: Any?,
    val eventLogger: Any
)
