package bannerdi

import activity.ActivityTracker
import adsutils.EnabledState
import adsutils.RetryStrategy
import bannersize.BannerSizeProvider
import events.EventSink

/**
 * What the banner controller is built from, in the order that the ads manager hands it in: the
 * trackers, the banner config, both post-bid paths with their controllers, the bid cache, the
 * retry strategy, the enabled state, the size provider, the timer, the post-bid manager and the
 * metrics.
 */
class BannerControllerDi(
    val applicationTracker: Any?,
    val config: Any,
    val activityTracker: ActivityTracker,
    val sessionTracker: Any,
    val connectionManager: Any,
    val postBidResolver: Any,
    val postBid: Any,
    val fallbackPostBid: Any,
    val bidCache: Any,
    val retry: RetryStrategy,
    val enabledState: EnabledState,
    val stability: Any?,
    val sizeProvider: BannerSizeProvider,
    val postBidController: BannerPostBidController,
    val fallbackController: Any,
    val timer: Any,
    val postBidManager: Any,
    val metrics: Any
) {
    /**
     * Where the controller's analytics events go.
     */
    var analytics: EventSink = domain.EtsModule.get().eventSink
}
