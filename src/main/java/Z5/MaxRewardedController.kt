/*
 * Coordinates a MAX bidding rewarded load for the ad loader framework. startLoadCycle opens an
 * attempt batch, starts the controller-level attempt and runs MaxLoadCycle in a child job, waiting
 * for it to finish. The listeners and the loop write back through the mutable fields here.
 * finishLoad closes everything: it cancels the child job, logs the batch and records a default
 * error result. When that completion succeeds or byConsent is set, it also destroys the current ad
 * and ends the attempt.
 */
package Z5

import time.AppCalendar as ConsentStore
import adlog.IronSourceLoggers
import J4.MediatorResult
import L4.MediatorConfig
import P4.AdLoader
import Q5.MaxWrapper
import R.AttemptTracker
import R4.LoadError
import R4.LoadParams
import T5.BiddingSettings
import T5.MaxConfig
import android.app.Activity
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import app.state.AppStateCollector as ApplicationTracker
import adtype.AdProvider
import adtype.AdSlotConfig as AdType
import app.ads.request.AdRequestParams
import app.session2.SessionTracker
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import w4.LoggerDi
import x3.AttemptLogger
import y3.AttemptBatch

/** Loads MAX bidding rewarded ads, walking through the configured price floors. */
class MaxRewardedController(
    /** Activity required for loading Max ads. */
    val activity: Activity,
    /** Reference to the Max SDK wrapper. */
    val maxWrapper: MaxWrapper,
    /** Max SDK configuration. */
    val config: MaxConfig,
    val biddingConfig: BiddingSettings,
    val calendar: ConsentStore,
    val sessionTracker: SessionTracker,
    val loggerDi: LoggerDi,
    val attemptLogger: AttemptLogger,
    /** attempt Analytic on controller level. */
    val controllerAttemptTracker: AttemptTracker,
    /** Foreground/background app states tracker. */
    applicationTracker: ApplicationTracker,
    /** Mediation config (loaders, demand sources). */
    mediatorConfig: MediatorConfig,
) : AdLoader(mediatorConfig, applicationTracker) {

    /**
     * Collects one AttemptEntry per floor tried. It is set only when a bidding cycle starts and
     * reset to null in finishLoad, so writes made after finishLoad are dropped.
     */
    var batch: AttemptBatch? = null
    var parentJob: Job? = null
    /**
     * Last MaxError from a failed floor, copied into lastError when the loop ends.
     */
    var loadError: MaxError? = null
    var maxRewarded: MaxRewardedAd? = null

    val priceLoader = AdProvider.MAX_BIDDING

    override fun finishLoad(byConsent: Boolean): MediatorResult {
        parentJob?.cancel(null)
        batch?.let { batch ->
            if (batch.waterfall.isNotEmpty()) {
                // An empty batch, as when no floor was tried, is not logged.
                attemptLogger.log(batch)
            }
        }
        batch = null

        // Teardown runs when complete reports success for this default error, or when byConsent
        // forces it.
        if (complete(LoadError(defaultErrorMessage(), null)) || byConsent) {
            maxRewarded?.let {
                val logger = IronSourceLoggers.log
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "MaxMediatorLoader destroy rewarded")
                }
                it.setListener(null)
                it.destroy()
            }
            maxRewarded = null
            controllerAttemptTracker.finishAttempt(
                clazz = priceLoader,
                errorMessage = lastError?.message,
            )
        }
        return resultDeferred.getCompleted()
    }

    override suspend fun loadAd(params: LoadParams, adUnitInfo: AdRequestParams) {
        return startLoadCycle(adUnitInfo)
    }

    suspend fun startLoadCycle(adUnitInfo: AdRequestParams) {
        if (biddingConfig.isEnabled) {
            batch = AttemptBatch(clazz = AdType.REWARDED, adRequestInfo = adUnitInfo)
            controllerAttemptTracker.startAttempt(clazz = priceLoader)
            // coroutineScope returns only after the launched loop finishes, so loadAd suspends for
            // the whole cycle; parentJob lets finishLoad cancel it.
            coroutineScope {
                parentJob = launch {
                    MaxLoadCycle(this@MaxRewardedController, adUnitInfo).run(this)
                }
            }
        } else {
            // With bidding disabled no floor is tried, and runCatching swallows any exception that
            // finishLoad throws.
            runCatching { finishLoad(byConsent = false) }
        }
    }
}
