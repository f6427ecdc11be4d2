/*
 * A/B test logging goes through one logger and is on only while SEVERE is loggable.
 */
package ablog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The A/B tests' logger.
 */
object AbLogger {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.abtest")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)
}
