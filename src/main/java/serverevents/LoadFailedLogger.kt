/*
 * Logs a failed server-side events load at FINE with the throwable's message; INSTANCE is one
 * shared, stateless copy used as the Rx error hook.
 */
package serverevents

import serverlog.ServerEventsLog
import java.util.logging.Level

class LoadFailedLogger : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        val log = ServerEventsLog.log
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ServerEvents] loading server side events failed: ${throwable.message}")
        }
    }

    companion object {
        val INSTANCE: LoadFailedLogger = LoadFailedLogger()
    }
}
