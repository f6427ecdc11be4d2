package log

import java.util.logging.Logger
import logging.LogWrapper

/**
 * The mediator's (MAX) banner manager's log.
 */
object MediatorLog {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.ads.mediator"))
}
