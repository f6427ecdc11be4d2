package signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A signal that the consent navigator sends when its screens are done. [emit] never suspends:
 * signals that no collector takes at once wait in a small buffer, the oldest dropped first.
 */
class ConsentSource : SharedFlow<Any> {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val replayCache: List<Any> get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<Any>): Nothing = flow.collect(collector)

    fun emit(value: Any) {
        flow.tryEmit(value)
    }
}
