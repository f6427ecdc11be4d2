/*
 * Feeds each session state's config to the provider's onConfig, suspending for as long as the
 * state flow keeps emitting.
 */
package advertising

import kotlinx.coroutines.flow.map

internal class ConfigCollector(
    private val provider: SessionProvider
) {

    suspend fun collect() {
        provider.sessionManager
            .observeState()
            .map {
                it.config
            }
            .collect(provider::onConfig)
    }
}
