package adstats

/**
 * The revenue of this session's impressions, in dollars.
 */
class RevenueCounter {
    @Volatile
    var total: Double = 0.0
        private set

    @Synchronized
    fun add(revenue: Double) {
        total += revenue
    }
}
