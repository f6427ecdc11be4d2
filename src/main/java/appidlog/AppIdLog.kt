package appidlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The log of the app id that the manifest gives. Callers check [Log.enabled] before they build a message.
 */
object AppIdLog {

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val channel = Log(Logger.getLogger("com.lorrafen.appid"))
}
