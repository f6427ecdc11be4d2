package g3

/**
 * A loaded ad's price in CPM, as the auctions compare it.
 */
data class FormatUtils(val cpm: Double) : Comparable<FormatUtils> {
    override fun compareTo(other: FormatUtils): Int = cpm.compareTo(other.cpm)
}
