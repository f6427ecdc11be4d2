/*
 * Reports a MAX rewarded load to a LoadCycleStep, completing the step directly instead of resuming
 * a coroutine. On failure it closes the controller-level attempt with the error message, tears
 * down the ad, stores the error and completes with a LoadError. On success it builds AdInfo,
 * impression tracking and a LoadFlow, closes the attempt with network and revenue, and completes
 * with a LoadSuccess.
 */
package Z5

import M4.BiddingConfig
import Q5.WaterfallMapper
import R4.LoadError
import R4.LoadSuccess
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import adtype.AdSlotConfig as AdType
import g3.FormatUtils
import app.ads.request.AdRequestParams
import sg.AdInfo
import v4.ImpressionTracker

/** Rewarded listener that passes load results to its [LoadCycleStep]. */
class RewardedAdListener(
    /** Target ad unit request params. */
    val adUnitInfo: AdRequestParams,
    val startTime: Long,
    /** Loader that receives the load results. */
    val controller: LoadCycleStep,
    /** Requested bidding config details. */
    val biddingConfig: BiddingConfig,
    /** Target max rewarded instance with set/removal of listeners, revenue, destroying. */
    val rewardedAd: MaxRewardedAd,
) : MaxAdListenerBase() {

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val clazz = AdType.REWARDED

        // The attempt is closed here on failure too, whereas the continuation-based listener only
        // records the error.
        controller.controllerAttemptTracker.finishAttempt(
            clazz = controller.priceLoader,
            errorMessage = error.message,
        )

        // Listeners are removed before destroy so the discarded instance reports nothing more.
        rewardedAd.apply {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }

        controller.lastError = error
        controller.complete(
            LoadError(
                errorMessage = error.message,
                loadingLog = WaterfallMapper.map(
                    source = error.waterfall,
                    requestInfo = adUnitInfo,
                    clazz = clazz,
                )
            )
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        val clazz = AdType.REWARDED
        val endTime = System.currentTimeMillis()
        val settings = controller.biddingConfig
        // The template id comes from the step's current rewarded instance, and only while bidding
        // is enabled.
        val adInfo = AdInfo.flatten(
            source = ad,
            clazz = clazz,
            adRequestInfo = adUnitInfo,
            startTime = startTime,
            endTime = endTime,
            biddingConfig = biddingConfig,
            biddingTemplate = if (settings.isEnabled) controller.maxRewarded.adUnitId else null,
        )
        val impressionTracker = ImpressionTracker(
            adInfo = adInfo,
            viewAble = false,
            amazonRevenueTracker = controller.loggerDi,
        )

        controller.controllerAttemptTracker.finishAttempt(
            clazz = controller.priceLoader,
            adSource = adInfo.networkName,
            revenue = adInfo.revenue,
            errorMessage = null,
        )
        // The JSON config fetcher is passed only when bidding is disabled, the opposite of the
        // condition used for the template above.
        val info = LoadFlow(
            adInfo = adInfo,
            impressionTracker = impressionTracker,
            providerRevenueTracker = controller.sessionTracker,
            rewardedAd = rewardedAd,
            jsonConfigFetcher = if (!settings.isEnabled) controller.jsonConfigFetcher else null,
        )

        // The reported price is ad.revenue times 1000; for example, 0.004 gives 4.0.
        controller.complete(
            LoadSuccess(
                loader = info,
                loadingLog = WaterfallMapper.map(ad.waterfall, adUnitInfo, clazz),
                price = FormatUtils(ad.revenue * 1000)
            )
        )
    }
}
