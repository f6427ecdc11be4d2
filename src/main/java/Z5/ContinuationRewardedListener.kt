/*
 * Bridges one MAX rewarded load attempt back into the suspended floor loop of MaxLoadCycle. On
 * failure it records the MaxError on the controller, tears down the failed ad instance and resumes
 * with a LoadError. On success it builds AdInfo, impression tracking and a LoadFlow, closes the
 * controller's attempt with the winning network and revenue, and resumes with a LoadSuccess. It
 * never calls complete on the controller; the loop decides what to do with the result.
 */
package Z5

import M4.BiddingConfig
import Q5.WaterfallMapper
import R4.LoadError
import R4.LoadResult
import R4.LoadSuccess
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import adtype.AdSlotConfig as AdType
import g3.FormatUtils
import app.ads.request.AdRequestParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import sg.AdInfo
import v4.ImpressionTracker

/** Resumes the waiting load cycle with the MAX rewarded load result. */
class ContinuationRewardedListener(
    val adUnitInfo: AdRequestParams,
    val startTime: Long,
    val controller: MaxRewardedController,
    val biddingConfig: BiddingConfig,
    val rewardedAd: MaxRewardedAd,
    val continuation: CancellableContinuation<LoadResult>,
) : MaxAdListenerBase() {

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // MaxLoadCycle copies this into lastError after the floor loop ends, so the last failure
        // seen is the one reported.
        controller.loadError = error

        // Removes both listeners before destroy so the discarded instance can report nothing
        // further to this attempt.
        rewardedAd.apply {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }

        val result = LoadError(
            errorMessage = error.message,
            loadingLog = WaterfallMapper.map(
                source = error.waterfall,
                requestInfo = adUnitInfo,
                clazz = AdType.REWARDED,
            )
        )

        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        val clazz = AdType.REWARDED
        val endTime = System.currentTimeMillis()
        val settings = controller.biddingConfig
        // biddingConfig is the per-floor request config, while settings is the controller's
        // bidding settings, whose ad unit id is used as the template only when they are enabled.
        val adInfo = AdInfo.flatten(
            source = ad,
            clazz = clazz,
            adRequestInfo = adUnitInfo,
            startTime = startTime,
            endTime = endTime,
            biddingConfig = biddingConfig,
            biddingTemplate = if (settings.isEnabled) settings.adUnitId else null,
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
        val info = LoadFlow(
            adInfo = adInfo,
            impressionTracker = impressionTracker,
            providerRevenueTracker = controller.sessionTracker,
            rewardedAd = rewardedAd,
            jsonConfigFetcher = null,
        )

        // The price is revenue multiplied by 1000 to express it per thousand; for example, 0.0025
        // becomes 2.5.
        val loadResult = LoadSuccess(
            loader = info,
            loadingLog = WaterfallMapper.map(ad.waterfall, adUnitInfo, clazz),
            price = FormatUtils(ad.revenue * 1000.0)
        )
        if (continuation.isActive) {
            continuation.resume(loadResult)
        }
    }
}
