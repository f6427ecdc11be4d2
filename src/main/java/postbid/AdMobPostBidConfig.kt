package postbid

import adunit.AdUnitConfig
import java.util.SortedMap
import java.util.TreeMap

/**
 * AdMob's post-bid for one format: whether it is on, its units by floor, and whether the new
 * bidder runs it. With one unit the single-unit bidder bids ([adUnitId]), with more the
 * multi-unit one.
 */
data class AdMobPostBidConfig(
    val enabled: Boolean = false,
    val units: SortedMap<Double, String> = TreeMap(),
    val newBidderEnabled: Boolean = false
) : AdUnitConfig {

    val isSingleAdUnit: Boolean
        get() = units.size == 1

    val adUnitId: String?
        get() = units.values.firstOrNull()

    override fun getAdSource(): String? = adUnitId

    override fun getAdUnitIds(): SortedMap<*, *> = units

    override fun isEnabled(): Boolean = enabled

    override fun isNewBidderEnabled(): Boolean = newBidderEnabled
}
