package mediation

import java.util.TreeMap

/**
 * Prices by position, ordered by position.
 */
data class PriceFloors(
    val enabled: Boolean,
    val prices: TreeMap<Int, Double>
)
