package history

import adtype.AdSlotConfig

/**
 * What a closed cycle hands on: its ad kind, its properties and its finished attempts in order.
 */
data class AttemptReport(val adKind: AdSlotConfig, val properties: Map<String, Any?>, val attempts: List<ProviderAttempt>)
