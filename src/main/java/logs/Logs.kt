package logs

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The SDK config's loggers; callers check [Log.enabled] before they build a message.
 */
object Logs {

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val sdk = Log(Logger.getLogger("com.lorrafen.sdk"))
}
