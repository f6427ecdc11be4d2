package sg

import app.ads.request.AdRequestParams
import adtype.AdSlotConfig
import com.applovin.mediation.MaxAd
import com.lorrafen.ads.AdNetwork
import impression.AdRequestData
import M4.BiddingConfig

/**
 * A MAX ad's impression: what it was requested with, the network inside MAX that filled it and
 * what MAX says one impression pays.
 */
class AdInfo(
    adType: AdSlotConfig,
    requestInfo: AdRequestParams,
    priceFloor: Double,
    startTime: Long,
    endTime: Long,
    adUnitId: String,
    /** The network inside MAX's waterfall that filled the ad. */
    val networkName: String,
    override val revenue: Double,
    /** The bidding unit that loaded the ad, or null for the main unit. */
    val biddingTemplate: String?
) : AdRequestData(adType, requestInfo, priceFloor, startTime, endTime, AdNetwork.APPLOVIN_MAX, adUnitId, null) {

    companion object {
        /**
         * Flattens a loaded MAX ad and its request into one record.
         */
        fun flatten(
            source: MaxAd,
            clazz: AdSlotConfig,
            adRequestInfo: AdRequestParams,
            startTime: Long,
            endTime: Long,
            biddingConfig: BiddingConfig,
            biddingTemplate: String?
        ): AdInfo = AdInfo(
            adType = clazz,
            requestInfo = adRequestInfo,
            priceFloor = biddingConfig.priceFloor.value,
            startTime = startTime,
            endTime = endTime,
            adUnitId = source.adUnitId,
            networkName = source.networkName,
            revenue = source.revenue,
            biddingTemplate = biddingTemplate
        )
    }
}
