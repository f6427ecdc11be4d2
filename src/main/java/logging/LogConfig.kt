package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The consent module's logger. Callers check [isEnabled] before they build a message; the game
 * turns logs on and off through [setLevel]. Its other names ([logger], [log], [LOGGER],
 * [consentLog]) are this same logger.
 */
object LogConfig {

    @JvmField
    val javaLogger: Logger = Logger.getLogger("consent")

    val delegate: Logger get() = javaLogger

    @JvmStatic
    val isEnabled: Boolean get() = javaLogger.isLoggable(Level.SEVERE)

    val enabled: Boolean get() = isEnabled

    val logger: LogConfig get() = this

    val log: LogConfig get() = this

    @JvmField
    val LOGGER: LogConfig = this

    val consentLog: LogConfig get() = this

    @JvmStatic
    fun setLevel(level: Level) {
        javaLogger.level = level
    }

    fun log(level: Level, message: String, thrown: Throwable? = null) {
        javaLogger.log(level, message, thrown)
    }
}
