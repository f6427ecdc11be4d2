package fcmlog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The push messaging logger.
 */
object FcmLogs {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.fcm"))
}
