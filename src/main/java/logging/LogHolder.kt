/*
 * Keeps one shared LogWrapper, so callers can check isEnabled first.
 */
package logging

import java.util.logging.Logger

/**
 * The sessions' logger.
 */
object LogHolder {
    /**
     * JvmField exposes log to Java as a static field.
     */
    @JvmField
    val log = LogWrapper(Logger.getLogger("com.lorrafen.session"))
}
