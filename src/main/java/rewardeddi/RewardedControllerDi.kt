package rewardeddi

import activity.ActivityTracker
import adsutils.EnabledState
import adsutils.RetryStrategy
import android.content.Context
import app.ads.rewarded.config.RewardedConfig
import app.network.ConnectionManager
import app.session2.SessionTracker
import app.state.AppStateCollector
import events.EventSink
import registry.ModuleRegistry

/**
 * What the ads manager hands the rewarded controller, in the order that it builds them. The
 * post-bid, promo, bid-logging and mediator-manager parts are kept for the post-bid auction.
 */
class RewardedControllerDi(
    val enabledState: EnabledState,
    val logState: Any?,
    val retryStrategy: RetryStrategy,
    val config: RewardedConfig,
    val postBidResolver: Any?,
    val postBid: Any?,
    val promoController: Any?,
    val bidLogger: Any?,
    val tag: Any?,
    val connectionManager: ConnectionManager,
    val calendar: Any?,
    val activityTracker: ActivityTracker,
    val applicationTracker: AppStateCollector,
    val stability: Any?,
    val settings: Any?,
    val postBidManager: Any?,
    val mediatorManager: Any?
) {
    /**
     * The context that the mediator's loader reaches the SDK with: the application's.
     */
    var context: Context = ModuleRegistry.context

    /**
     * The session that the ads belong to; without one the controller takes the process's.
     */
    var sessionTracker: SessionTracker? = null

    /**
     * Where the controller's analytics events go.
     */
    var analytics: EventSink = domain.EtsModule.get().eventSink
}
