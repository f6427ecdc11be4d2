// Stand-in for the default request plug-in's logger in the HTTP client inside the Moloco SDK.
package Be

import java.util.logging.Logger

object g_2 {
    @JvmField
    val a = Log("Be.DefaultRequest")

    /** Writes each message at FINE. */
    class Log(name: String) {
        private val logger = Logger.getLogger(name)

        fun a(message: String) {
            logger.fine(message)
        }
    }
}
