/*
 * Runs after identification completes: it awaits the advertising id from the identification
 * manager's RxJava result, hands it on, marks identification as done and starts a non-forced
 * config load.
 */
package app.session

import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import logs.Logs

internal class IdentificationFinishedJob(
    private val manager: SdkConfigManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val identificationResult = manager.identificationInfo.value.getAdvertisingId().await()
        Sf.F_2.h(identificationResult)

        val logger = Logs.sdk
        if (logger.enabled) {
            logger.logger.log(Level.CONFIG, "Identification finished")
        }
        // Must be set before loadConfig, since requestConfigUpdate throws while this flag is
        // false.
        manager.identificationFinished = true
        manager.loadConfig(force = false)
    }
}
