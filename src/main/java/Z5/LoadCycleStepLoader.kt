/*
 * Runs one MAX rewarded load as an AdLoader. loadAd waits for the foreground and opens an attempt
 * in the controller's tracker. It then sets up the SDK's rewarded ad with the extra parameters and
 * a listener, and suspends until resultDeferred is settled. finishLoad runs after loadAd returns
 * or times out. If nothing settled the load, it settles it as an error; then, or when called by
 * consent, it destroys the ad and closes the attempt.
 */
package Z5

import L4.MediatorConfig
import J4.MediatorResult
import M4.BiddingConfig
import P4.AdLoader
import R.AttemptTracker
import R4.LoadError
import R4.LoadParams
import T5.BiddingSettings
import T5.MaxConfig
import adlog.IronSourceLoggers
import adtype.AdProvider
import android.app.Activity
import app.ads.request.AdRequestParams
import app.session2.SessionTracker
import app.state.AppStateCollector
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.logging.Level
import w4.LoggerDi

/**
 * Loads one MAX rewarded ad from the mediator's main unit, without a floor; [RewardedAdListener]
 * settles the load.
 */
class LoadCycleStep(
    /** Activity required for loading Max ads. */
    val activity: Activity,
    /** The mediator's main rewarded unit. */
    val adUnitId: String,
    val config: MaxConfig,
    val biddingConfig: BiddingSettings,
    val sessionTracker: SessionTracker,
    val loggerDi: LoggerDi,
    val controllerAttemptTracker: AttemptTracker,
    /** What the loaded ad is handed for its config, when bidding is off. */
    val jsonConfigFetcher: Any?,
    applicationTracker: AppStateCollector,
    mediatorConfig: MediatorConfig,
) : AdLoader(mediatorConfig, applicationTracker) {

    /**
     * Identifies this provider in the controller's attempt tracking.
     */
    val priceLoader = AdProvider.MEDIATOR

    /**
     * Set only inside loadAd, so it stays uninitialized when the timeout ends the load while
     * awaitLoadAllowed is still waiting in the background.
     */
    lateinit var maxRewarded: MaxRewardedAd
        private set

    override suspend fun loadAd(params: LoadParams, adUnitInfo: AdRequestParams) {
        awaitLoadAllowed()
        controllerAttemptTracker.startAttempt(clazz = priceLoader)
        val rewarded = MaxRewardedAd.getInstance(adUnitId, activity)
        maxRewarded = rewarded
        for ((key, value) in config.extraParameters) {
            rewarded.setExtraParameter(key, value)
        }
        rewarded.setListener(
            RewardedAdListener(
                adUnitInfo = adUnitInfo,
                startTime = System.currentTimeMillis(),
                controller = this,
                biddingConfig = BiddingConfig(BiddingSettings.PriceFloor(0.0), false),
                rewardedAd = rewarded
            )
        )
        // Cleared per load, so defaultErrorMessage falls back to "no fill" unless this load
        // records an error.
        lastError = null
        rewarded.loadAd()
        // Waits for the listener to settle the load; the timeout in load cancels this wait, and
        // finishLoad then settles it.
        resultDeferred.await()
    }

    override fun finishLoad(byConsent: Boolean): MediatorResult {
        // complete is true only when this call settles the load, that is, when no result came
        // first. Then the ad is released and the attempt is closed with the error. byConsent
        // releases it even after a success.
        if (complete(LoadError(defaultErrorMessage(), null)) || byConsent) {
            if (::maxRewarded.isInitialized) {
                val logger = IronSourceLoggers.log
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "MaxMediatorLoader destroy rewarded")
                }
                maxRewarded.setListener(null)
                maxRewarded.destroy()
            }
            controllerAttemptTracker.finishAttempt(clazz = priceLoader, errorMessage = lastError?.message)
        }
        // By now the deferred is settled, either above or before, so getCompleted has a result to
        // give.
        return resultDeferred.getCompleted()
    }
}
