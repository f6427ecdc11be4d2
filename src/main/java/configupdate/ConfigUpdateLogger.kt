package configupdate

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of the configs' updates.
 */
object ConfigUpdateLogger {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.config.update")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
