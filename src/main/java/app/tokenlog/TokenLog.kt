package app.tokenlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of the push token; callers check [isEnabled] before they build a message.
 */
object TokenLog {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.token")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
