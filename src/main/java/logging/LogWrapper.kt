package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A java.util.logging logger with the check that callers make before they build a message.
 */
open class LogWrapper(val delegate: Logger) {

    /**
     * False when the logger, or the parent that it takes its level from, is OFF.
     */
    val isEnabled: Boolean
        get() = delegate.isLoggable(Level.SEVERE)

    // ads/interstitial/CrossPromoManager, app/ads/config/SwitchingCallback, app/signals/AbGroupSync: the same check, as
    // callers name it.
    val enabled: Boolean
        get() = isEnabled

    val isLoggable: Boolean
        get() = isEnabled

    // app/ads/CallbackAdapter, facade/AdsFacadeImpl: the logger itself, as callers name it.
    val logger: Logger
        get() = delegate

    // app/bidding/max/BannerMediatorManager: the same, as it names it.
    val javaLogger: Logger
        get() = delegate

    // app/screenshot/ScreenshotCoroutine: the check and the logger, as it names them.
    val d: Boolean
        get() = isEnabled

    val b: Logger
        get() = delegate
}
