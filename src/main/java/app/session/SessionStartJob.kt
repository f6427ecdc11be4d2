package app.session

import java.util.logging.Level
import logs.Logs

/**
 * Reacts to session events: reloads config on a new session, cancels loading on 104
 */
internal class SessionStartJob(
    private val manager: SdkConfigManager,
) : suspend (Int) -> Unit {

    override suspend fun invoke(event: Int) {
        when (event) {
            101 -> {
                val logger = Logs.sdk
                if (logger.enabled) {
                    logger.logger.log(Level.FINE, "New session started")
                }
                manager.configUpdated = false
                manager.loadConfig(false)
            }

            104 -> {
                manager.cancelJobs()
            }
        }
    }
}
