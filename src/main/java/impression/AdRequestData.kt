package impression

import com.lorrafen.ads.AdNetwork

/**
 * What one loaded ad was requested with and when: the ad's config or format, the request's
 * parameters, the floor it was loaded at (CPM), the request and response times, the network that
 * filled it, its unit (placement) and the network's creative or response id.
 */
open class AdRequestData(
    val adConfig: Any?,
    val params: Any?,
    val priceFloor: Double,
    val requestTimeMs: Long,
    val responseTimeMs: Long,
    override val network: AdNetwork,
    val placement: String,
    val instanceId: String? = null
) : ImpressionData {

    // app/nativebanner: the same data, as it names it, with the floor as a price.
    constructor(
        adSlot: Any?,
        request: Any?,
        priceFloorUsd: g3.FormatUtils,
        requestTimeMillis: Long,
        loadTimeMillis: Long,
        network: AdNetwork,
        adUnitId: String,
        requestId: String?
    ) : this(adSlot, request, priceFloorUsd.value, requestTimeMillis, loadTimeMillis, network, adUnitId, requestId)

    override val adUnitId: String
        get() = placement

    /**
     * A post-bid ad pays the floor it was loaded at: the CPM over a thousand impressions.
     */
    override val revenue: Double
        get() = priceFloor / 1000.0

    override fun toString(): String =
        "AdRequestData(network=$network, placement=$placement, floor=$priceFloor, instanceId=$instanceId)"
}
