package screenshotlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The screenshot observer's logger: [Log.b] is the java.util.logging logger, [Log.d] tells whether
 * it logs at all.
 */
object ScreenshotLog {

    class Log(@JvmField val b: Logger) {
        val d: Boolean
            get() = b.isLoggable(Level.SEVERE)
    }

    @JvmField
    val logger = Log(Logger.getLogger("com.lorrafen.screenshot"))
}
