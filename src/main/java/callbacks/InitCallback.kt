package callbacks

import app.logging.ErrorLogger
import app.startup.StartupInitializer
import io.reactivex.functions.Action

/**
 * Runs when a module's initialization completes; kind selects the work. 14: the startup
 * initializer notes in the error log whether a push token is stored (never the token itself).
 */
class InitCallback(private val target: Any, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            14 -> {
                val tracker = (target as StartupInitializer).tracker
                val stored = tracker.tokenPreference.get().isNotEmpty()
                ErrorLogger.logMessage(if (stored) "Startup: push token stored" else "Startup: no push token yet")
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
