/*
 * Suspend callback that logs and then asks the manager for a non-forced config load, ignoring the
 * connected flag it receives.
 */
package app.session

import java.util.logging.Level
import logs.Logs

internal class ConnectionEstablishedJob(
    private val manager: SdkConfigManager,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(connected: Boolean) {
        val logger = Logs.sdk
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "Connection established")
        }
        manager.loadConfig(false)
    }
}
