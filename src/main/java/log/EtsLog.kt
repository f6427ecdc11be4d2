package log

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of the events' sending.
 */
object EtsLog {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.analytics.ets.sending")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
