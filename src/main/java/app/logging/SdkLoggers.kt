package app.logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The cross promo's loggers; callers check [Log.isEnabled] before they build a message.
 */
object SdkLoggers {

    class Log(val logger: Logger) {
        val isEnabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val playable = Log(Logger.getLogger("com.lorrafen.crosspromo.playable"))
}
