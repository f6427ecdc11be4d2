package app.consent3

import java.util.logging.Level
import logging.LogConfig

/**
 * Kind 2: logs each session start that the step machine acts on.
 */
class SessionEventAction(
    private val kind: Int,
    private val completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val log = LogConfig.LOGGER
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] session started ($value): checking consent update")
        }
    }
}
