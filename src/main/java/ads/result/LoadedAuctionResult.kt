package ads.result

import impression.ImpressionData
import interstitialapi.Interstitial

/**
 * A load that gave an ad; the auctions compare [impressionData]'s CPM.
 */
class LoadedAuctionResult(
    val ad: Interstitial,
    val impressionData: ImpressionData? = ad.impressionData
) : AuctionResult {
    override fun toString(): String = "LoadedAuctionResult(${impressionData?.network}, cpm=${impressionData?.cpm})"
}
