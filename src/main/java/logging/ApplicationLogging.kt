package logging

import java.util.logging.Logger

/**
 * The logger of the application's foreground and background state.
 */
object ApplicationLogging {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.application"))
}
