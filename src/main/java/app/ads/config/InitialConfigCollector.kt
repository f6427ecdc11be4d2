package app.ads.config

import adlog.IronSourceLoggers
import java.util.logging.Level

/**
 * Logs how long the initial config took to arrive and publishes it to the owner.
 */
class InitialConfigCollector(
    private val owner: ConfigHolder,
    private val startTime: Long,
) {
    /**
     * Logs milliseconds since startTime before publishing; for example, a startTime of 1000 and a
     * current time of 1250 log 250 ms.
     */
    suspend fun collect(result: AdsConfig) {
        (IronSourceLoggers.log.isLoggable).also { loggable ->
            if (loggable) IronSourceLoggers.log.logger.log(
                Level.FINE,
                "[ConfigManager] Initial config retrieved: ${System.currentTimeMillis() - startTime} ms"
            )
        }
        owner.configUpdates.accept(result)
    }
}
