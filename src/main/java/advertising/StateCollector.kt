/*
 * Forwards the consent state of each store state to the repository's onConsentState; mapNotNull
 * drops states whose consent state is null, so the handler never receives null.
 */
package advertising

import advertising.ConsentRepository as AdController2
import kotlinx.coroutines.flow.mapNotNull

internal class StateCollector(
    private val repository: AdController2
) {

    suspend fun collect() {
        repository.store
            .stateFlow
            .mapNotNull { state ->
                state.consentState
            }
            .collect(repository::onConsentState)
    }
}
