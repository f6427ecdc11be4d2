package ccprotectlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The click-protection overlay's logger; it takes its level from the ads logger.
 */
object LoggerWrapper {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.ads.ccprotect")

    @JvmStatic
    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
