/*
 * Awaits the first step the consent manager emits; if the UI is inactive it parks the matching
 * state in currentState for onBack, else resets or shows it at once.
 */
package app.consent.flow

import app.consent3.ConsentStep
import kotlinx.coroutines.rx2.await

internal suspend fun ConsentViewModel.consentStateCollector() {
    val state = consentManager.events.firstOrError().await()
    when (state) {
        ConsentStep.FINISH -> {
            if (mutableState.value == InactiveState) currentState = InitialState.Start else reset()
        }

        else -> {
            if (mutableState.value == InactiveState) currentState = ShowingState(state)
            else showConsentState(state)
        }
    }
}
