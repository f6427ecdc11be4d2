package config

/**
 * Prices by position as the remote config gives them: keys are decimal indexes in strings, and
 * the enabled flag is 0 or 1. CompatUtils.toPriceFloors turns it into PriceFloors.
 */
data class PriceTable(
    val enabled: Int? = null,
    val prices: Map<String?, Double?>? = null
)
