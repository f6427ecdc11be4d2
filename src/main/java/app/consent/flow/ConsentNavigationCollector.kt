package app.consent.flow

import consent.navigation.ConsentNavigator2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun ConsentViewModel.consentNavigationCollector() {
    val navigator = (navigator as ConsentNavigator2)
    // Keeps collecting while navigator.done emits and the scope is active; each signal means the
    // navigator has no screen left, so the flow ends.
    flow { emitAll(navigator.done) }.collect {
        reset()
    }
}
