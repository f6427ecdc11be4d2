package app.ads.postbid

import com.lorrafen.ads.AdNetwork
import java.util.UUID

/**
 * A post-bid load that gave an ad: [ad] bids [bidPrice] (CPM). A reusable result can be handed
 * out again; [source] is the load that first gave the ad, and its [timing] when that load ran.
 */
class AdLoadResult(
    override val network: AdNetwork,
    override val requestId: String,
    val bidPrice: Double,
    val ad: Any?,
    val timing: Timing,
    val reusable: Boolean = false,
    val reusedCount: Int = 0,
    source: AdLoadResult? = null
) : AdOutcome() {
    val requestUuid: String = UUID.randomUUID().toString()
    val source: AdLoadResult = source ?: this

    class Timing(val startTimeMillis: Long, val endTimeMillis: Long)

    override fun toString(): String = "AdLoadResult($network, $requestId, bid=$bidPrice, reused=$reusedCount)"
}
