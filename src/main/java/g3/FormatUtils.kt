package g3

/**
 * A loaded ad's price in CPM, as the auctions compare it.
 */
data class FormatUtils(val value: Double) : Comparable<FormatUtils> {
    override fun compareTo(other: FormatUtils): Int = value.compareTo(other.value)

    /**
     * The price in dollars with four decimals, as the logs print it.
     */
    fun formatUsd(): String = format(value)

    companion object {
        @JvmStatic
        fun format(value: Double): String = String.format(java.util.Locale.US, "%.4f\$", value)
    }
}
