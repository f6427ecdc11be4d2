package maxsdk

import adplacement.Placement
import adtype.AdSlotConfig
import com.applovin.mediation.MaxAd
import com.lorrafen.ads.AdNetwork
import impression.ImpressionData
import loading.AdRequestParams

/**
 * One MAX ad's impression: the ad, its format and placement, when it was asked for and loaded
 * (-1 when not known) and the auction that it won.
 */
class MaxImpressionData(
    val ad: MaxAd,
    val adType: AdSlotConfig,
    val placement: Placement,
    val loadTimestamp: Long,
    val showTimestamp: Long,
    val auctionInfo: AdRequestParams.AuctionInfo,
    val extra: Any?
) : ImpressionData {
    override val network: AdNetwork
        get() = AdNetwork.APPLOVIN_MAX

    override val adUnitId: String
        get() = ad.adUnitId

    override val revenue: Double
        get() = ad.revenue
}
