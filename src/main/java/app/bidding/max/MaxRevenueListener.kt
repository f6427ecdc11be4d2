/*
 * Forwards paid revenue from a banner view to MaxWrapperImpl.trackRevenue, rebuilding impression
 * data from the request's placement, start time, auction info and price floor.
 */
package app.bidding.max

import adplacement.Placement
import adtype.AdSlotConfig as AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import loading.AdRequestParams
import maxsdk.MaxWrapperImpl
import T5.BiddingSettings.PriceFloor
import util.AdUtils

class MaxRevenueListener(
    val manager: BannerMediatorManager,
    val placement: Placement,
    val loadTimestamp: Long,
    val waterfallInfo: AdRequestParams,
    val priceFloor: PriceFloor
) : MaxAdRevenueListener {

    /**
     * -1L takes the show-timestamp slot, where MaxBannerLoadCallback passes the time the load
     * finished.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        (manager.tracker as MaxWrapperImpl).trackRevenue(
            AdUtils.createImpressionData(
                ad,
                AdType.BANNER,
                placement,
                loadTimestamp,
                -1L,
                waterfallInfo.auctionInfo,
                null
            ), priceFloor
        )
    }
}
