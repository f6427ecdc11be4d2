package app.session

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits once for the config stored now, then each time the config is updated.
 */
internal class ConfigFlowBlock(
    private val manager: SdkConfigManager,
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        collector.emitAll(manager.configFlowView)
    }
}
