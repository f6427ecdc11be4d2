package ratelog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The rate dialog's logger.
 */
object RateLogs {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.rate")

    /**
     * False when the logger, or the parent that it takes its level from, is OFF.
     */
    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
