/*
 * Logs at FINE that a new session started and a config is awaited, whatever flag is passed in.
 */
package serverevents

import serverlog.ServerEventsLog
import java.util.logging.Level

internal class SessionStartedLogger : suspend (Boolean) -> Unit {
    override suspend fun invoke(started: Boolean) {
        val log = ServerEventsLog.log
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ServerEvents] New session started, waiting for config")
        }
    }
}
