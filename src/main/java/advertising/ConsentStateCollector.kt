/*
 * Forwards each consent state from the calendar's flow to the repository's onUserConsentState,
 * suspending while collecting.
 */
package advertising

import advertising.ConsentRepository as AdController2

internal class ConsentStateCollector(
    private val repository: AdController2
) {

    suspend fun collect() {
        repository.calendar
            .consentStateFlow
            .collect(repository::onUserConsentState)
    }
}
