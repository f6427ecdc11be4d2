package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream's values, handed on as they come; [owner] is the object that the flow works for.
 */
class OperatorFlow<T>(
    private val upstream: Flow<T>,
    private val owner: Any?,
    private val kind: Int
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { collector.emit(it) }
    }
}
