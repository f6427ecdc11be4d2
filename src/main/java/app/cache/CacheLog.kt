package app.cache

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of the cross promo's cache.
 */
internal object CacheLog {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.crosspromo.cache")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
