package logutils

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Log lines that start with the ad's prefix.
 */
object MessageFormatter {

    @JvmStatic
    fun log(prefix: String, message: String, logger: Logger, level: Level) {
        logger.log(level, prefix + message)
    }
}
