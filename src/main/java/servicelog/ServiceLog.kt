package servicelog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The log of the app's services (turned on and off by their controllers). Callers check [Log.enabled] before they build a message.
 */
object ServiceLog {

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val channel = Log(Logger.getLogger("com.lorrafen.services"))
}
