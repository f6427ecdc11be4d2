package sessionlog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The logger of the session service and the lifecycle plug-in.
 */
object SessionLogs {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.lifecycle"))
}
