package X5

import M4.BiddingConfig
import Z5.MaxRewardedController
import adtype.AdSlotConfig
import app.ads.request.AdRequestParams
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import sg.AdInfo

/**
 * Hands the revenue that MAX pays for a shown ad to the controller's revenue tracker. [kind] is
 * the ad's format: 1 rewarded, otherwise interstitial.
 */
class RevenueLambda(
    val controller: MaxRewardedController,
    val adUnitInfo: AdRequestParams,
    val requestTime: Long,
    val loadRequest: BiddingConfig,
    val kind: Int
) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        val format = if (kind == 1) AdSlotConfig.REWARDED else AdSlotConfig.INTERSTITIAL
        val settings = controller.biddingConfig
        val adInfo = AdInfo.flatten(
            source = ad,
            clazz = format,
            adRequestInfo = adUnitInfo,
            startTime = requestTime,
            endTime = System.currentTimeMillis(),
            biddingConfig = loadRequest,
            biddingTemplate = if (settings.isEnabled) settings.adUnitId else null
        )
        controller.loggerDi.onRevenue(adInfo)
    }
}
