package interstitialdi

import adsutils.EnabledState
import adsutils.RetryStrategy
import adtype.AdTypeCounter
import android.content.Context
import app.ads.interstitial.config.InterstitialConfig
import app.session2.SessionTracker
import clock.CurrentTimeProvider
import events.EventSink
import interstitial.CloseButtonWatcher
import interstitial.ShowLimit
import interstitialpromo.PromoInterstitialController
import registry.ModuleRegistry

/**
 * What the ads manager hands the interstitial controller, in the order that it builds them. The
 * post-bid, promo, bid-logging and mediator-manager parts are kept for the post-bid auction; the
 * limits that are given take part in canShow.
 */
class InterstitialControllerDi(
    val enabledState: EnabledState,
    val logState: Any?,
    val retryStrategy: RetryStrategy,
    val config: InterstitialConfig,
    val postBidResolver: Any?,
    val postBid: Any?,
    val promoController: Any?,
    val bidLogger: Any?,
    val counter: AdTypeCounter,
    val tag: Any?,
    val calendar: Any?,
    val applicationTracker: Any?,
    val activityTracker: Any?,
    val connectionManager: Any?,
    val settings: Any?,
    val stability: Any?,
    val gameDataLimiter: ShowLimit?,
    val levelLimiter: ShowLimit?,
    val safetyController: ShowLimit?,
    val closeButtonWatcher: CloseButtonWatcher,
    val postBidManager: Any?,
    val mediatorManager: Any?
) {
    /**
     * The context that the mediator's ads are made with: the application's.
     */
    var context: Context = ModuleRegistry.context

    /**
     * The session that the events belong to: the one that the ads manager hands the promo controller.
     */
    var sessionTracker: SessionTracker? = (promoController as? PromoInterstitialController)?.sessionTracker

    /**
     * Where the controller's analytics events go.
     */
    var analytics: EventSink = domain.EtsModule.get().eventSink

    val timeProvider: CurrentTimeProvider
        get() = calendar as? CurrentTimeProvider ?: CurrentTimeProvider.SYSTEM
}
