/*
 * Holds one LogWrapper around the java.util.logging battery logger.
 */
package app.battery

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The battery monitor's logger.
 */
object BatteryLoggers {
    /**
     * Java callers read it as a static field.
     */
    @JvmField
    val log = LogWrapper(Logger.getLogger("com.lorrafen.battery"))
}
