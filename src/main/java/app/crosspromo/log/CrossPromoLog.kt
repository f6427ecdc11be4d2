package app.crosspromo.log

import logging.LogWrapper
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The cross-promo logger; callers check [isEnabled] before they build a message.
 */
object CrossPromoLog {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.crosspromo")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)

    // ads/interstitial/CrossPromoManager: the logger with its check, as `log.enabled`.
    @JvmField
    val log = LogWrapper(logger)
}
