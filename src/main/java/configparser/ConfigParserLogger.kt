package configparser

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The logger of the configs' parsing.
 */
object ConfigParserLogger {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.config.parser")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
