package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The application's foreground or background state.
 */
interface AppStateCollector {
    val isForeground: Boolean

    /**
     * The state code now (100 background, 101 foreground), which the ads wiring follows.
     */
    val state: MutableStateFlow<Int>

    fun buildStateFlow(includeControlled: Boolean): Flow<Int>
}
