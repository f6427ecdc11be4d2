/*
 * Holds one LogWrapper around the java.util.logging analytics logger.
 */
package app.analytics.log

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The analytics logger.
 */
object AnalyticsLoggers {
    /**
     * Java callers read it as a static field.
     */
    @JvmField
    val log = LogWrapper(Logger.getLogger("com.lorrafen.analytics"))
}
