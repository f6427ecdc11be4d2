package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import serverconfig.ServerEventsConfig

/**
 * A flow step by [kind]: 27 tells whether a session state is a start (101), 10 passes only true,
 * 11 passes only configs that are enabled.
 */
class MappedFlow(private val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                27 -> collector.emit(value == 101)
                10 -> if (value == true) collector.emit(value)
                11 -> if ((value as ServerEventsConfig).isEnabled) collector.emit(value)
                else -> throw IllegalArgumentException("Unknown kind $kind")
            }
        }
    }
}
