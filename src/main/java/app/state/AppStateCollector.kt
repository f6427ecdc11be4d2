package app.state

import kotlinx.coroutines.flow.Flow

/**
 * The application's foreground or background state.
 */
interface AppStateCollector {
    val isForeground: Boolean

    fun buildStateFlow(includeControlled: Boolean): Flow<Int>
}
