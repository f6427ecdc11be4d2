package app.session2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The session state machine as the other modules see it: the states 101 to 104 of the sessions,
 * and the current session.
 */
interface SessionTracker {
    fun observeState(): Flow<Int>

    val session: SessionHolder

    fun stateFlow(): Flow<Int> = observeState()

    /**
     * The session each time one starts (state 101).
     */
    fun sessionFlow(): Flow<SessionHolder> = observeState().filter { it == 101 }.map { session }
}
