package modules

import analytics.EventBuilder
import core.ConsentModule

/**
 * Consent modules taken together: each writes its signals in turn.
 */
class ModuleSet(vararg modules: ConsentModule) : ConsentModule {
    val modules: List<ConsentModule> = modules.toList()

    override fun collectSignals(event: EventBuilder) {
        modules.forEach { it.collectSignals(event) }
    }
}
