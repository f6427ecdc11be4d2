package history

import cycle.AdCyclePropertiesHolder
import provider.AdKind

/**
 * The attempts finished during one open cycle.
 */
class AttemptHistory(val adKind: AdKind, val cyclePropertiesHolder: AdCyclePropertiesHolder) {
    val attempts: MutableList<ProviderAttempt> = ArrayList()
}
