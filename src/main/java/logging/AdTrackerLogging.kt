package logging

import java.util.logging.Logger

/**
 * The logger of the ads' view of the application state.
 */
object AdTrackerLogging {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.ads.tracker"))
}
