/*
 * Wraps the server-side events' java.util.logging logger; enabled is true only while the logger
 * accepts SEVERE messages.
 */
package serverlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The server-side events' logger.
 */
object ServerEventsLog {

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.SEVERE)
    }

    @JvmField
    val log = Log(Logger.getLogger("com.lorrafen.serverevents"))
}
