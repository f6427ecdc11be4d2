/*
 * Predicate on map entries that is true only when the key's value is strictly below priceFloor;
 * for example, floor 2.0 with value 1.5 gives true, and equal values give false.
 */
package pricing

import g3.FormatUtils

class PriceAboveFilter(val priceFloor: Double) : Function1<Map.Entry<FormatUtils, *>, Boolean> {
    override fun invoke(entry: Map.Entry<FormatUtils, *>): Boolean {
        return priceFloor.compareTo(entry.key.value) > 0
    }
}
