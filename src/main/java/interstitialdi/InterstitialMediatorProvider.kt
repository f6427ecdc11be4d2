package interstitialdi

/**
 * The mediator as the interstitial's first post-bid source, with the trackers that it loads
 * under and the interstitial's event logger.
 */
class InterstitialMediatorProvider(
    val connectionManager: Any,
    val activityTracker: Any,
    val sessionTracker: Any,
    val applicationTracker: Any?,
    val eventLogger: Any
)
