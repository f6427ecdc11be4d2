package history

import cycle.AdCyclePropertiesHolder
import adtype.AdSlotConfig

/**
 * The attempts finished during one open cycle.
 */
class AttemptHistory(val adKind: AdSlotConfig, val cyclePropertiesHolder: AdCyclePropertiesHolder) {
    val attempts: MutableList<ProviderAttempt> = ArrayList()
}
