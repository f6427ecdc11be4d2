/*
 * Suspend function object that asks the manager for a forced config update, skipping the
 * once-per-session and ten-second throttles.
 */
package app.session

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

internal class ConfigUpdateRequestJob(
    private val manager: SdkConfigManager,
) : suspend (CoroutineScope) -> Serializable {

    override suspend fun invoke(scope: CoroutineScope): Serializable =
        manager.requestConfigUpdate(
            force = true
        )
}
