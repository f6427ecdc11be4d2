/*
 * Logs at FINE whether a received server events config is enabled; the message is only built when
 * the log is enabled.
 */
package serverevents

import serverconfig.ServerEventsConfig
import serverlog.ServerEventsLog
import java.util.logging.Level

internal class ConfigReceivedLogger : suspend (ServerEventsConfig) -> Unit {
    override suspend fun invoke(config: ServerEventsConfig) {
        val log = ServerEventsLog.log
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ServerEvents] Config is received, isEnabled: ${config.isEnabled}")
        }
    }
}
