package analytics

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The screen of the game that is shown now, as the game reports it.
 */
class ScreenTracker {

    @Volatile
    var screen: String? = null
        private set

    fun setScreen(name: String?) {
        screen = name
        logger.log(Level.FINE, "[Screen] $name")
    }

    /**
     * Hands out the one tracker.
     */
    class InstanceHolder {
        private val tracker by lazy { ScreenTracker() }

        fun getInstance(): Any = tracker
    }

    companion object {
        private val logger = Logger.getLogger("com.lorrafen.analytics")

        @JvmField
        val instanceHolder = InstanceHolder()
    }
}
