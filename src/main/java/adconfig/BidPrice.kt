package adconfig

/**
 * A bid price (CPM), in the order of its value.
 */
data class BidPrice(val value: Double) : Comparable<BidPrice> {
    override fun compareTo(other: BidPrice): Int = value.compareTo(other.value)
}
