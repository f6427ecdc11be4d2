package app.session

import java.util.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logs.Logs

/**
 * One config request of the SDK config manager; a request that is not due is logged and dropped
 * (the manager logs the failed ones).
 */
internal class ConfigLoadBlock(
    private val manager: SdkConfigManager,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.requestConfigUpdate(force)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            val logger = Logs.sdk
            if (logger.enabled) {
                logger.logger.log(Level.CONFIG, e.message)
            }
        } catch (e: Exception) {
            // Logged by the manager.
        }
    }
}
