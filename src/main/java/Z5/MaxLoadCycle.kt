/*
 * Runs the floor-by-floor load loop for MaxRewardedController. For each configured floor, in
 * order, it checks that the scope is still active and waits for the controller to allow a load. It
 * then suspends while a MAX rewarded instance loads with that floor attached, until a
 * ContinuationRewardedListener resumes it. Every attempt, won or lost, is appended to the
 * controller's current batch, and the first LoadSuccess is handed to complete and ends the loop.
 * However the loop stops, the controller's last error is then set and finishLoad runs.
 */
package Z5

import adlog.IronSourceLoggers
import M4.BiddingConfig
import R4.LoadResult
import R4.LoadSuccess
import X5.RevenueLambda
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import app.ads.request.AdRequestParams
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import y3.AttemptEntry

/** Tries the configured price floors one by one until a MAX rewarded ad loads. */
class MaxLoadCycle(
    val controller: MaxRewardedController,
    val adUnitInfo: AdRequestParams,
) {

    suspend fun run(scope: CoroutineScope) {
        val sortedPrices = controller.biddingConfig.priceFloors.iterator()

        while (sortedPrices.hasNext()) {
            val priceFloor = sortedPrices.next()
            // Checked before each floor, so a cancelled scope stops before the next attempt
            // instead of starting another load.
            if (!scope.isActive) {
                val logger = IronSourceLoggers.log
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "MaxMediatorLoader interrupted, skip load cycle")
                }
                break
            }
            // Suspends here until the controller permits the next load.
            controller.awaitLoadAllowed()

            val startTime = System.currentTimeMillis()
            val logger = IronSourceLoggers.log
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "MaxMediatorLoader try to load ad with floor $priceFloor")
            }

            val currentTime = System.currentTimeMillis()
            // Each floor gets its own config object, shared by the revenue listener and the load
            // listener of this attempt.
            val loadRequest = BiddingConfig(priceFloor, true)

            val result = suspendCancellableCoroutine<LoadResult> { continuation ->
                val maxRewarded = MaxRewardedAd.getInstance(controller.biddingConfig.adUnitId, controller.activity)
                if (maxRewarded != null) {
                    maxRewarded.setRevenueListener(
                        RevenueLambda(
                            controller,
                            adUnitInfo,
                            currentTime,
                            loadRequest,
                            1,
                        )
                    )
                    for ((key, value) in controller.config.extraParameters) {
                        maxRewarded.setExtraParameter(key, value)
                    }
                    // Set after the controller's extra parameters and carries this attempt's floor
                    // as text.
                    maxRewarded.setExtraParameter("jC7Fp", priceFloor.value.toString())
                    maxRewarded.setListener(
                        ContinuationRewardedListener(
                            adUnitInfo = adUnitInfo,
                            startTime = currentTime,
                            controller = controller,
                            biddingConfig = loadRequest,
                            rewardedAd = maxRewarded,
                            continuation = continuation
                        )
                    )
                    controller.lastError = null
                    maxRewarded.loadAd()
                }
                // Stored on every attempt, even when getInstance gave null, so the controller
                // refers to the latest attempt's instance.
                controller.maxRewarded = maxRewarded
            }

            if (result is LoadSuccess) {
                // Duration runs from startTime to now; for example, a start at 1000 and a return
                // at 1750 gives 750 ms. Revenue comes from the loaded RewardedImpl's impression
                // data.
                controller.batch?.waterfall?.add(
                    AttemptEntry(
                        floor = priceFloor.value,
                        startTs = startTime,
                        duration = System.currentTimeMillis() - startTime,
                        revenue = (result.loader as RewardedImpl).impressionData.revenue
                    )
                )
                controller.complete(result)
                break
            } else {
                // A failed floor is recorded with null revenue, and the loop moves on to the next
                // floor.
                controller.batch?.waterfall?.add(
                    AttemptEntry(
                        floor = priceFloor.value,
                        startTs = startTime,
                        duration = System.currentTimeMillis() - startTime,
                        revenue = null
                    )
                )
            }
        }
        // Also reached after a success or an interruption; finishLoad then logs the batch and
        // tears down.
        controller.lastError = controller.loadError
        controller.finishLoad(byConsent = false)
    }
}
