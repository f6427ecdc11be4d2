package app.session2

import kotlinx.coroutines.flow.Flow

/**
 * The session state machine as the other modules see it: the states 101 to 104 of the sessions,
 * and the current session.
 */
interface SessionTracker {
    fun observeState(): Flow<Int>

    val session: SessionHolder
}
