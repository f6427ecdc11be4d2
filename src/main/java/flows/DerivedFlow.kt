package flows

import app.consent.ConsentSourceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The application states that the consent source reports, each handed on as it comes.
 */
class DerivedFlow(
    private val upstream: Flow<Int>,
    private val holder: ConsentSourceHolder,
    private val kind: Int
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { collector.emit(it) }
    }
}
