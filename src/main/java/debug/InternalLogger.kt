package debug

import java.util.logging.Level
import logging.LogConfig

/**
 * Traces the consent navigator's steps in the consent log; [depth] 1 is a step of the
 * navigator itself, deeper ones are steps inside it.
 */
object InternalLogger {
    @JvmStatic
    fun trace(depth: Int, message: String) {
        if (LogConfig.isEnabled) {
            LogConfig.log(Level.FINEST, "  ".repeat(depth - 1) + "[trace] $message")
        }
    }
}
