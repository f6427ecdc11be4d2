package rewarded

import J4.MediatorResult
import Q5.MaxWrapper
import R.AttemptTracker
import R4.LoadParams
import R4.LoadSuccess
import Z5.MaxRewardedController
import activity.ActivityTracker
import adsutils.EnabledState
import adtype.AdSlotConfig
import android.app.Activity
import app.ads.request.AdRequestParams
import app.ads.rewarded.config.RewardedConfig
import app.coroutines.Scopes
import app.network.ConnectionManager
import app.session2.SessionTracker
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import common.ValueWrapper
import interstitial.Relay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mediator.MediatorMainInProgressException
import registry.ServiceRegistry
import rewardeddi.RewardedControllerDi
import rewardedevents.RewardedEventTracker
import rewardedlog.RewardedLog
import time.AppCalendar
import w4.LoggerDi
import x3.AttemptLogger

/**
 * Holds the rewarded ad that is loaded now. While enabled, its load cycle loads through AppLovin
 * MAX's bidding unit, walking the config's price floors ([MaxRewardedController]), and retries
 * with the config's waits once the foreground has an activity. The state of each ad goes to
 * [stateRelay] (0 idle, 1 cached, 2 shown, 3 clicked, 4 completed, 5 closed) and each shown ad's
 * impression to [impressionRelay]. A cross promo stands in when no ad can show.
 */
class RewardedController(di: RewardedControllerDi) {

    val config: RewardedConfig = di.config
    val enableToggle: EnabledState = di.enabledState
    val connectionManager: ConnectionManager = di.connectionManager
    val activityTracker: ActivityTracker = di.activityTracker
    /**
     * The session that the ads and events belong to: the DI's, else the process's.
     */
    private val sessionTracker: SessionTracker =
        di.sessionTracker ?: (ServiceRegistry.instance.get() as ServiceRegistry).sessionTracker()

    val eventTracker = RewardedEventTracker(sessionTracker, di.analytics)
    val frequencyCounter = ShowCounter()

    val stateRelay = Relay.withLatest(STATE_IDLE)
    val impressionRelay = Relay.create<ValueWrapper>()

    /**
     * The impression of each shown ad, for the ads manager's revenue and session stats.
     */
    val impressions: Observable<ValueWrapper>
        get() = impressionRelay.observe()

    private val retryStrategy = di.retryStrategy
    private val applicationTracker = di.applicationTracker
    private val context = di.context
    private val calendar = di.calendar as? AppCalendar ?: AppCalendar()
    private val log = RewardedLog.instance
    private val loggerDi = LoggerDi(log)
    private val attemptLogger = AttemptLogger(log)
    private val attemptTracker = AttemptTracker(AdSlotConfig.REWARDED, calendar, log)

    @Volatile
    private var currentAd: RewardedImpl? = null

    /**
     * The ad (or cross promo) that is on screen now, until it closes.
     */
    @Volatile
    private var showingAd: RewardedImpl? = null

    /**
     * The cross promo that is ready to stand in for an ad.
     */
    @Volatile
    internal var crossPromo: RewardedImpl? = null

    @Volatile
    private var loadJob: Job? = null

    /**
     * The mediator load that runs now, if any.
     */
    @Volatile
    private var loader: MaxRewardedController? = null

    private val disposables = CompositeDisposable()

    /**
     * The subscription to each ad that is followed now.
     */
    private val watchers = ConcurrentHashMap<RewardedImpl, Disposable>()

    init {
        disposables.add(enableToggle.observe().subscribe { enabled ->
            if (enabled) {
                startLoading()
            } else {
                stopLoading()
            }
        })
    }

    internal fun getCurrentAd(): RewardedImpl? = currentAd

    internal fun setCurrentAd(ad: RewardedImpl?) {
        val previous = currentAd
        currentAd = ad
        if (ad != null && ad !== previous) {
            watch(ad)
            stateRelay.accept(STATE_CACHED)
        }
    }

    /**
     * True while the load cycle runs and has no ad yet.
     */
    val isLoadInProgress: Boolean
        get() = currentAd == null && loadJob?.isActive == true

    /**
     * Starts a load cycle unless an ad is held, one runs already, or the config gives no MAX
     * bidding unit to load from.
     */
    @Synchronized
    fun startLoading() {
        if (currentAd != null || loadJob?.isActive == true || !enableToggle.isEnabled ||
            !config.bidding.isEnabled || config.bidding.adUnitId.isEmpty()
        ) {
            return
        }
        loadJob = Scopes.appScope.launch(Dispatchers.Main) { runLoadCycle() }
    }

    @Synchronized
    fun stopLoading() {
        loadJob?.cancel()
        loadJob = null
        loader?.let { runCatching { it.finishLoad(byConsent = true) } }
        loader = null
    }

    /**
     * One mediator load after another until an ad loads, each after the retry strategy's wait. A
     * load needs the foreground activity that MAX shows its ads in.
     */
    private suspend fun runLoadCycle() {
        val attempt = AtomicInteger()
        while (true) {
            val activity = activityTracker.getForegroundActivity()
            if (activity == null) {
                delay(ACTIVITY_POLL_MILLIS)
                continue
            }
            val mediatorLoader = MaxRewardedController(
                activity,
                MaxWrapper(context),
                config.maxConfig,
                config.bidding,
                calendar,
                sessionTracker,
                loggerDi,
                attemptLogger,
                attemptTracker,
                applicationTracker,
                config.mediatorConfig
            )
            loader = mediatorLoader
            val current = attempt.getAndIncrement()
            val result = runCatching {
                mediatorLoader.load(LoadParams(current), AdRequestParams(current, System.currentTimeMillis()))
            }.getOrNull()
            loader = null
            if (result is LoadSuccess) {
                retryStrategy.reset()
                onLoaded(result.loader as RewardedImpl)
                return
            }
            val wait = retryStrategy.nextDelayMillis()
            if (log.isEnabled) {
                log.delegate.log(Level.INFO, "[Rewarded] load failed ($result), retry in $wait ms")
            }
            delay(wait)
        }
    }

    private fun onLoaded(ad: RewardedImpl) {
        if (currentAd === ad) {
            return
        }
        if (currentAd == null) {
            setCurrentAd(ad)
        } else {
            ad.destroy()
        }
    }

    /**
     * Follows an ad's states to the controller's: shown, clicked, completed, closed (a failed
     * show closes too), and an expired ad is dropped for a new load.
     */
    private fun watch(ad: RewardedImpl) {
        if (watchers.containsKey(ad)) {
            return
        }
        val watcher = ad.getStateObservable().subscribe { state ->
            when (state) {
                AD_PLAYING -> {
                    showingAd = ad
                    stateRelay.accept(STATE_SHOWN)
                }
                AD_CLICKED -> stateRelay.accept(STATE_CLICKED)
                AD_COMPLETED -> stateRelay.accept(STATE_COMPLETED)
                AD_FAILED, AD_CLOSED -> if (showingAd === ad || currentAd !== ad) {
                    onClosed(ad)
                }
                AD_EXPIRED -> if (currentAd === ad) {
                    currentAd = null
                    stateRelay.accept(STATE_IDLE)
                    unwatch(ad)
                    ad.destroy()
                    startLoading()
                }
            }
        }
        watchers[ad] = watcher
        disposables.add(watcher)
    }

    private fun unwatch(ad: RewardedImpl) {
        watchers.remove(ad)?.let { disposables.remove(it) }
    }

    /**
     * A shown ad closed: the game is told, the ad is released, and the next one loads.
     */
    private fun onClosed(ad: RewardedImpl) {
        showingAd = null
        stateRelay.accept(STATE_CLOSED)
        stateRelay.accept(if (currentAd != null) STATE_CACHED else STATE_IDLE)
        unwatch(ad)
        if (ad !== crossPromo) {
            ad.destroy()
        }
        startLoading()
    }

    /**
     * Counts the shows of rewarded ads.
     */
    class ShowCounter {
        private val shows = AtomicInteger()

        val count: Int
            get() = shows.get()

        fun registerShow() {
            shows.incrementAndGet()
        }
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_CACHED = 1
        const val STATE_SHOWN = 2
        const val STATE_CLICKED = 3
        const val STATE_COMPLETED = 4
        const val STATE_CLOSED = 5

        // RewardedImpl's states that the controller follows.
        private const val AD_EXPIRED = 1
        private const val AD_PLAYING = 3
        private const val AD_FAILED = 4
        private const val AD_CLICKED = 5
        private const val AD_COMPLETED = 6
        private const val AD_CLOSED = 7

        private const val ACTIVITY_POLL_MILLIS = 1_000L

        /**
         * Takes the running load's ad if it has one. Throws while the load still runs, unless
         * [force], which ends it as it stands.
         */
        @JvmStatic
        fun completeLoading(controller: RewardedController, force: Boolean) {
            if (controller.currentAd != null) {
                return
            }
            val loader = controller.loader ?: return
            if (!loader.isCompleted && !force) {
                throw MediatorMainInProgressException()
            }
            val result: MediatorResult = loader.finishLoad(byConsent = force)
            if (result is LoadSuccess) {
                controller.loadJob?.cancel()
                controller.loadJob = null
                controller.loader = null
                controller.onLoaded(result.loader as RewardedImpl)
            }
        }

        /**
         * Shows the cross promo in place of an ad: true when it showed. A show that nothing
         * could serve is reported as ad_rewarded_needed_failed.
         */
        @JvmStatic
        fun showCrossPromo(controller: RewardedController, placement: String, activity: Activity): Boolean {
            val promo = controller.crossPromo
            val issue = when {
                promo == null -> "no_fill"
                promo.isShowing() -> "showing"
                !promo.show(placement, activity) -> "no_fill"
                else -> null
            }
            if (issue != null) {
                controller.eventTracker.logNeededFailed(placement, issue)
                return false
            }
            val log = controller.log
            if (log.isEnabled) {
                log.delegate.log(Level.INFO, "Cross promo shown at $placement instead of an ad")
            }
            controller.watch(promo!!)
            return true
        }
    }
}
