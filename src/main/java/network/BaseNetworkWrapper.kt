package network

import kotlinx.coroutines.flow.StateFlow

/**
 * An ad network's SDK as its loaders see it: its part of the ads config, and whether the SDK has
 * started ([readyState] tells each change).
 */
interface BaseNetworkWrapper<C> {
    val config: C

    val isInitialized: Boolean

    val readyState: StateFlow<Boolean>
}
