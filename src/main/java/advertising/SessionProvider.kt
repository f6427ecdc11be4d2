package advertising

import kotlinx.coroutines.flow.Flow

/**
 * What ConfigCollector follows: a session manager whose states each carry the config in effect,
 * and [onConfig], which is handed each of those configs.
 */
internal interface SessionProvider {
    val sessionManager: StateSource

    suspend fun onConfig(config: Any?)

    /** The session's states, as they change. */
    interface StateSource {
        fun observeState(): Flow<State>
    }

    /** A session state and the config that goes with it. */
    interface State {
        val config: Any?
    }
}
