package pricing

import adconfig.BidPrice
import java.util.TreeMap

/**
 * A bidding network's prices for an ad: what its source tells ([initData]), the price per bid
 * price, and the price that holds when none of them fits.
 */
data class PriceData(
    val initData: Any?,
    val prices: TreeMap<BidPrice, Long>,
    val defaultPrice: Long?
)
