package advertising

import kotlinx.coroutines.flow.Flow

/**
 * What the consent collectors follow and feed: the user's consent states as their calendar tells
 * them, the store's states (each may carry a consent state), and where each of those goes.
 */
internal interface ConsentRepository {
    val calendar: ConsentCalendar
    val store: StateStore

    suspend fun onUserConsentState(state: Any?)

    suspend fun onConsentState(state: Any)

    /** The user's consent states, as they change. */
    interface ConsentCalendar {
        val consentStateFlow: Flow<Any?>
    }

    /** The store's states, as they change. */
    interface StateStore {
        val stateFlow: Flow<State>
    }

    /** A stored state, with its consent state if it has one. */
    interface State {
        val consentState: Any?
    }
}
