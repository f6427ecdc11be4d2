package adsmodule

import adlog.IronSourceLoggers
import java.util.logging.Level
import kotlin.coroutines.Continuation

/**
 * Hears each change of the app between foreground and background for the ads manager and writes
 * it to the ads log. [completion] is unused (null).
 */
class StateCollector(val manager: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(foreground: Any?) {
        if (IronSourceLoggers.enabled) {
            IronSourceLoggers.logger.log(Level.FINE, if (foreground == true) "app in foreground" else "app in background")
        }
    }
}
