package g3

/**
 * A loaded ad's price in CPM, as the auctions compare it.
 */
data class FormatUtils(val value: Double) : Comparable<FormatUtils> {
    override fun compareTo(other: FormatUtils): Int = value.compareTo(other.value)
}
