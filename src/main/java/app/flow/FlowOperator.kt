package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import networkstate.NetworkState

/**
 * Kind 18: true each time the device gets a connection back.
 */
class FlowOperator(upstream: Flow<NetworkState>, val kind: Int) :
    Flow<Boolean> by (upstream.map { it.connected }.distinctUntilChanged().filter { it })
