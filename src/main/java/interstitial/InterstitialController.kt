package interstitial

import ads.interstitial.CrossPromoManager
import ads.mediation.BiddingPendingResult
import ads.mediation.InterruptedResult
import ads.mediation.MainNotReadyResult
import adsutils.EnabledState
import adtype.AdTypeCounter
import android.app.Activity
import app.ads.interstitial.DelayLogger
import app.ads.interstitial.config.InterstitialConfig
import app.coroutines.Scopes
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import common.ValueWrapper
import interstitialdi.InterstitialControllerDi
import interstitialevents.InterstitialEventTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import logging.LogWrapper
import mappers.ResultStateMapper
import mediator.MediatorBiddingInProgressException
import mediator.MediatorMainInProgressException
import settings.AdsSettings
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Holds the interstitial that is loaded now and decides whether one may show. The load cycle
 * loads through the mediator (AppLovin MAX: an auction of its main and bidding units) and retries
 * with the config's waits; the state of each ad goes to [stateRelay] (0 idle, 1 cached, 2 shown,
 * 3 clicked, 4 closed) and each shown ad's impression to [impressionRelay]. A cross promo stands
 * in where the plug-in's rules choose it.
 */
class InterstitialController(di: InterstitialControllerDi) {

    val config: InterstitialConfig = di.config
    val enableToggle: EnabledState = di.enabledState
    val frequencyCounter: AdTypeCounter = di.counter
    val delayTimer = DelayTimer(di.timeProvider, di.config.delayMillis)
    val closeWatcher: CloseButtonWatcher = di.closeButtonWatcher
    val activityTracker: Any? = di.activityTracker
    val settings: Any? = di.settings
    val log = LogWrapper(Logger.getLogger("com.lorrafen.ads.interstitial"))
    val eventTracker = InterstitialEventTracker(di.sessionTracker, di.analytics, log)
    val delayLogger = DelayLogger(eventTracker)

    val stateRelay = Relay.withLatest(STATE_IDLE)
    val impressionRelay = Relay.create<ValueWrapper>()

    /**
     * The impression of each shown ad, for the ads manager's revenue and session stats.
     */
    val impressions: Observable<ValueWrapper>
        get() = impressionRelay.observe()

    private val limits: List<ShowLimit> =
        listOfNotNull(di.gameDataLimiter, di.levelLimiter, di.safetyController, di.closeButtonWatcher)

    internal val loadCycle = LoadCycle(
        config,
        MaxInterstitialLoader(di.context, config.adUnitId, eventTracker),
        MaxInterstitialLoader(di.context, config.bidding.adUnitId, eventTracker),
        di.retryStrategy,
        di.timeProvider,
        Scopes.appScope,
        log
    ) { result -> onLoaded(result.ad as InterstitialImpl) }

    @Volatile
    private var currentAd: InterstitialImpl? = null

    /**
     * The ad that is on screen now, until it closes.
     */
    @Volatile
    private var showingAd: InterstitialImpl? = null

    /**
     * The cross promo that is ready to stand in for an ad, with [crossPromoFilter] saying where
     * it may.
     */
    @Volatile
    internal var crossPromo: InterstitialImpl? = null
        private set

    internal lateinit var crossPromoFilter: CrossPromoManager
        private set

    private val disposables = CompositeDisposable()

    init {
        disposables.add(enableToggle.observe().subscribe { enabled ->
            if (enabled) {
                if (currentAd == null) {
                    loadCycle.start()
                }
            } else {
                // A disabled controller keeps no ad, so none is cached for the game.
                loadCycle.stop()
                currentAd?.let { ad ->
                    currentAd = null
                    ad.destroy()
                    stateRelay.accept(STATE_IDLE)
                }
            }
        })
        // A show that outlived the close-button timeout is closed for the game and the next load.
        disposables.add(closeWatcher.events().subscribe { event ->
            if (event == CloseButtonWatcher.STUCK) {
                showingAd?.destroy()
                onClosed()
            }
        })
    }

    internal fun getCurrentAd(): InterstitialImpl? = currentAd

    internal fun setCurrentAd(ad: InterstitialImpl?) {
        val previous = currentAd
        currentAd = ad
        if (ad != null && ad !== previous) {
            watch(ad)
            stateRelay.accept(STATE_CACHED)
        }
    }

    /**
     * Hands in the cross promo that may stand in for an ad, and the rules of where it may.
     */
    internal fun setCrossPromo(promo: InterstitialImpl?, filter: CrossPromoManager) {
        crossPromoFilter = filter
        crossPromo = promo
    }

    private fun onLoaded(ad: InterstitialImpl) {
        if (currentAd == null) {
            setCurrentAd(ad)
        } else {
            ad.destroy()
        }
    }

    /**
     * Follows an ad's states to the controller's: shown, clicked, closed (a failed show closes
     * too), and an expired ad is dropped for a new load.
     */
    private fun watch(ad: InterstitialImpl) {
        // The ad's stream completes when it is destroyed, which ends this subscription.
        ad.getStateObservable().subscribe { state ->
            when (state) {
                AD_SHOWING -> {
                    showingAd = ad
                    closeWatcher.onShown()
                    stateRelay.accept(STATE_SHOWN)
                }
                AD_CLICKED -> stateRelay.accept(STATE_CLICKED)
                AD_FAILED, AD_CLOSED -> if (showingAd === ad || currentAd !== ad) {
                    closeWatcher.onClosed()
                    onClosed()
                }
                AD_EXPIRED -> if (currentAd === ad) {
                    currentAd = null
                    ad.destroy()
                    stateRelay.accept(STATE_IDLE)
                    loadCycle.start()
                }
            }
        }
    }

    private fun onClosed() {
        showingAd = null
        stateRelay.accept(STATE_CLOSED)
        stateRelay.accept(if (currentAd != null) STATE_CACHED else STATE_IDLE)
        if (currentAd == null && enableToggle.isEnabled) {
            loadCycle.start()
        }
    }

    /**
     * Whether an interstitial may show at the placement now: enabled, a placement of the config,
     * under the frequency cap, past the delay, and allowed by each limit (level and session, game
     * data, safety, close button). A refusal is logged and handed to [callback].
     */
    fun canShow(placement: String, log: LogWrapper, callback: (String) -> Unit): Boolean {
        val refusal = refusal(placement) ?: return true
        if (log.isEnabled) {
            log.delegate.log(Level.INFO, "Show attempt refused at $placement: $refusal")
        }
        callback(refusal)
        return false
    }

    private fun refusal(placement: String): String? = when {
        !enableToggle.isEnabled -> "disabled"
        placement !in config.placements -> "placement $placement is not enabled"
        config.frequencyCap > 0 && frequencyCounter.count >= config.frequencyCap ->
            "frequency cap ${config.frequencyCap} reached"
        !delayTimer.isExpired() -> "delay: ${delayTimer.remainingMillis()} ms left"
        else -> limits.firstNotNullOfOrNull { it.refusal(placement) }
    }

    /**
     * A show refused by canShow: logged as skipped with its reason.
     */
    fun onShowRefused(placement: String, reason: String) {
        eventTracker.logSkipped("$placement ($reason)")
    }

    /**
     * True while the load cycle runs and has no ad yet.
     */
    val isLoadInProgress: Boolean
        get() = currentAd == null && loadCycle.isActive()

    /**
     * What a load in progress waits for: the mediator's main unit, its bidding unit, or the
     * post-bid stage after them; "no_fill" while the cycle waits to retry.
     */
    val loadInProgressIssue: String
        get() {
            val auction = loadCycle.auction ?: return if (loadCycle.isLoading) "loading_mediator" else "no_fill"
            return when {
                !auction.mainLoader.isReady() -> "loading_mediator"
                auction.biddingConfig.isEnabled && !auction.biddingLoader.isReady() -> "loading_bidding"
                else -> "wait_postbid"
            }
        }

    /**
     * Takes the running auction's ad when its rules allow. Throws while the mediator's main load,
     * or the bidding load that the auction waits for, is still running.
     */
    fun completeLoading(force: Boolean) {
        if (currentAd != null) {
            return
        }
        when (val result = loadCycle.interrupt(force)) {
            is MainNotReadyResult -> throw MediatorMainInProgressException()
            is BiddingPendingResult -> throw MediatorBiddingInProgressException()
            is InterruptedResult -> setCurrentAd(result.result.ad as InterstitialImpl)
            // A cycle that is about to start its auction waits for the mediator too.
            null -> if (loadCycle.isLoading) throw MediatorMainInProgressException()
        }
    }

    /**
     * Shows the current ad with the plug-in's steps (shown flag, frequency counter, delay
     * timestamp, current ad cleared, impression published, load cycle told), or else the cross
     * promo. "success" or the issue.
     */
    internal fun showCurrentAd(placement: String, activity: Activity): String {
        val ad = currentAd
        if (ad != null && ad.show(placement, activity)) {
            (settings as AdsSettings).preferences.getBoolean("interstitial_was_shown").set(true)
            frequencyCounter.registerShow()
            delayTimer.lastShowTimestamp = delayTimer.timeProvider.now()
            setCurrentAd(null)
            impressionRelay.accept(ValueWrapper(ad.impressionData))
            loadCycle.onShown()
            return "success"
        }
        return showCrossPromo(activity, placement, "no_fill")
    }

    /**
     * Shows the cross promo where its rules allow it: "success", or [reason] when it can't.
     */
    fun showCrossPromo(activity: Activity, placement: String, reason: String): String {
        val promo = crossPromo
        if (promo == null || promo.isShowing() || !crossPromoFilter.canShow(placement)) {
            return reason
        }
        if (!promo.show(placement, activity)) {
            return reason
        }
        if (log.isEnabled) {
            log.delegate.log(Level.INFO, "Cross promo shown at $placement instead of an ad ($reason)")
        }
        crossPromo = null
        watch(promo)
        delayTimer.lastShowTimestamp = delayTimer.timeProvider.now()
        return "success"
    }

    /**
     * Takes the delay between two shows from the config again, and logs
     * ad_ml_interstitial_delay with the delay before and after.
     */
    fun updateDelay() {
        val previous = delayTimer.delayMillis
        val current = config.delayMillis
        delayTimer.delayMillis = current
        val result = if (previous == current) ResultStateMapper.UNCHANGED else ResultStateMapper.UPDATED
        delayLogger.logInterstitialDelay(result, previous, current)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_CACHED = 1
        const val STATE_SHOWN = 2
        const val STATE_CLICKED = 3
        const val STATE_CLOSED = 4

        // InterstitialImpl's states that the controller follows.
        private const val AD_EXPIRED = 1
        private const val AD_SHOWING = 3
        private const val AD_FAILED = 4
        private const val AD_CLICKED = 5
        private const val AD_CLOSED = 6
    }
}
