package swaplog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The banner swap's log. Callers check [Log.enabled] before they build a message.
 */
object SwapLog {

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val channel = Log(Logger.getLogger("com.lorrafen.ads.swap"))
}
