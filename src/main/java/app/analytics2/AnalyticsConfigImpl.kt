/*
 * Immutable value holding an impression count and a set of statistics networks, compared by both
 * fields.
 */
package app.analytics2

class AnalyticsConfigImpl(adsValueImpressionCount: Int, statisticsNetworks: Set<*>) {
    val adsValueImpressionCount: Int
    val statisticsNetworks: Set<*>

    init {
        this.adsValueImpressionCount = adsValueImpressionCount
        this.statisticsNetworks = statisticsNetworks
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsConfigImpl) return false
        if (adsValueImpressionCount != other.adsValueImpressionCount) return false
        // Set equality compares members only, not order or set implementation.
        return if (statisticsNetworks != other.statisticsNetworks) false else true
    }

    override fun hashCode(): Int {
        // An empty set hashes to 0, so a count of 2 with no networks gives 62.
        return statisticsNetworks.hashCode() + adsValueImpressionCount * 31
    }

    override fun toString(): String {
        return ("AnalyticsConfigImpl(adsValueNImpressionCount=" + adsValueImpressionCount
                + ", initStatisticsNetworks=" + statisticsNetworks + ")")
    }
}
