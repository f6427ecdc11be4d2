package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state flow that readers can collect but not set.
 */
class ReadOnlyStateWrapper<T>(state: MutableStateFlow<T>) : StateFlow<T> by state
