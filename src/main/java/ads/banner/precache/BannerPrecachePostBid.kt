/*
 * Runs a post-bid auction for one banner slot and keeps the winning banner until it is shown or
 * dropped. load() marks a cycle as loading and starts the request and the stats attempt. loadBlock
 * then launches the auction on the app scope. Its result flows through failLoad into setBanner and
 * then onLoadCycleFinished, which clears the loading flag, logs the attempt, and either hands the
 * price to the BannerController or schedules a retry. interrupt stops a running auction early,
 * keeping its winner or destroying it when forced.
 */
package ads.banner.precache

import adtype.AdProvider
import adtype.AdSlotConfig
import adcore.FormatUtils
import adinfo.AdData
import adlog.AdLoggerImpl
import adrequest.AdRequestImpl
import app.ads.reuse.AdReuseResult
import adstate.AdControllerLoadState
import app.consent2.ConsentFeed
import app.consent2.ConsentSource
import app.coroutines.Scopes
import R.AdController2
import auction.BidQueue
import banner.overlay.BannerAdBase
import app.ads.banner.config.BannerConfig
import bannerlog.Precache
import bannersize.BannerSizeController
import bidresult.BidSuccess
import controller.AdSettings
import banner.BannerController
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import postbid.PostBidManager
import time.ConsentStore

internal class BannerPrecachePostBid(
    initialConfig: BannerConfig,
    calendar: ConsentStore,
    private val index: Int,
    private val postBidManager: PostBidManager,
    private val logger: AdLoggerImpl,
    consentSource: ConsentSource,
    private val callback: PostBidCallback,
    private val adRequest: AdRequestImpl,
    private val settings: AdSettings,
    private val bannerSizeController: BannerSizeController
) : TextViewHelper {

    /**
     * The single held banner; setBanner destroys the previous one whenever it is replaced or
     * cleared.
     */
    private var currentBanner: BannerAdBase? = null

    /**
     * Set back to false from inside the coroutine launched in loadBlock, while load, canLoad and
     * interrupt read it from their callers.
     */
    @Volatile
    private var loading: Boolean = false

    private var loadJob: Job? = null
    /**
     * Set by show(); the next load() resets adRequest before starting it again.
     */
    private var showRequested: Boolean = false

    private val consentFeed: ConsentFeed = consentSource

    private val precacheType: AdProvider = AdProvider.PRECACHE_POSTBID
    /**
     * Id attached to every BannerAdEvent forwarded for the held banner.
     */
    override var cacheKey: String = ""
    override var config: BannerConfig = initialConfig
    /**
     * Its winner is cleared at the start of each load, and the queue is passed to logBannerLoaded
     * when a banner is kept.
     */
    private val bidQueue: BidQueue = BidQueue(5)
    private val eventSource: ConsentSource = ConsentSource()
    override val events: ConsentSource = eventSource
    /**
     * Collects per-attempt auction stats: started in load, updated when the auction starts and
     * finishes, and read back by buildAttempt when the cycle ends.
     */
    private val statsTracker: AdController2 =
        AdController2(slot = AdSlotConfig.BANNER, calendar, Precache.appBilling)
    /**
     * Base amount for the auction floor; load multiplies it by the config multiplier, and null
     * here disables the floor.
     */
    override var priceFloor: FormatUtils? = FormatUtils(0.0)

    private fun logPrefix() = "[PrecachePostBid][$index][${adRequest.adUnit.id}]"

    // Builds the message only when the banner log is enabled
    private inline fun log(level: Level, message: () -> String) {
        val debugLog = Precache.appBilling
        if (debugLog.isEnabled) {
            debugLog.logger.log(level, message())
        }
    }

    /**
     * Emits a loading state tagged with the precache provider, then either fails at once when the
     * provider is disabled or starts the auction in a coroutine. Both paths end in failLoad, which
     * also carries the success case by receiving the winning banner.
     */
    private fun loadBlock(priceFloor: FormatUtils?) {
        log(Level.INFO) { "${logPrefix()} Load PostBid block with priceFloor: $priceFloor" }
        eventSource.emit(
            AdControllerLoadState(AdSlotConfig.BANNER, adRequest.adUnit.id, precacheType)
        )
        statsTracker.onAuctionStarted(precacheType)
        if (!postBidManager.provider.isEnabled()) {
            log(Level.INFO) { "${logPrefix()} PostBid disabled or not ready" }
            failLoad(null, null, "Provider not initialized.")
        } else {
            loadJob = Scopes.appScope.launch {
                val result = postBidManager.startAuction(
                    index = index,
                    adSize = bannerSizeController.getSize(),
                    priceFloor = priceFloor
                )

                // A winning ad is cast to BannerAdBase and kept; any other result ends the cycle
                // with no banner.
                if (result is BidSuccess) {
                    log(Level.FINE) { "${logPrefix()} PostBid auction winner" }
                    failLoad(result.ad as BannerAdBase?)
                } else {
                    log(Level.FINE) { "${logPrefix()} PostBid auction failed" }
                    failLoad()
                }
            }
        }
    }

    /**
     * Returns the ad only while the held banner reports it is showing; a loaded but hidden banner
     * gives null.
     */
    override fun getShowingAd(): AdData? {
        val banner = currentBanner
        return if (banner != null && banner.isShowing()) banner.ad else null
    }

    /**
     * True when no cycle is running, a banner is held or an auction is still active, and the held
     * banner is not showing; show() uses this as its gate.
     */
    override fun canLoad(): Boolean {
        return !loading && (currentBanner != null || postBidManager.isAuctionActive()) &&
                !(currentBanner?.isShowing() ?: false)
    }

    /**
     * Refuses to start while loading, while showing or while holding a banner, so only one cycle
     * fills the slot at a time. Returns true as soon as the cycle has started; the auction result
     * arrives later.
     */
    override fun load(): Boolean {
        if (loading) {
            log(Level.INFO) { "${logPrefix()} Load attempt failed: already loading." }
            return false
        }

        if (currentBanner?.isShowing() == true) {
            log(Level.INFO) { "${logPrefix()} Load attempt failed: already showing" }
            return false
        }

        if (currentBanner != null) {
            log(Level.INFO) { "${logPrefix()} Load attempt failed: already loaded" }
            return false
        }

        loading = true
        // Loading is set before any further step, so a second load call during setup is refused.
        bidQueue.winner = null

        // After a show, the request is reset before it is started again.
        if (showRequested) {
            showRequested = false
            adRequest.reset()
        }
        adRequest.start()

        log(Level.INFO) { "${logPrefix()} Load cycle started" }
        logger.logLoadStart(adRequest)

        statsTracker.startAttempt(adRequest)

        // Calculate priceFloor
        val floor = config.postBid.priceFloorMultiplier
        // Example: a stored floor of 2.0 with multiplier 0.8 gives a floor of 1.6. A multiplier of
        // 0.0 or no stored floor sends null, meaning no floor.
        val priceFloor = if (floor == 0.0 || this.priceFloor == null) {
            null
        } else {
            FormatUtils(amount = this.priceFloor!!.amount * floor)
        }

        if (loading) {
            loadBlock(priceFloor = priceFloor)
        }

        return true
    }

    /**
     * The result is the held banner's own show() result, or false when no banner is held.
     * showRequested makes the next load reset the request.
     */
    override fun show(): Boolean {
        if (!canLoad()) {
            log(Level.FINE) { "${logPrefix()} Show skipped: either loading or already showing" }
            return false
        }

        log(Level.INFO) { "${logPrefix()} Show" }
        interrupt(force = false)

        showRequested = true
        return (currentBanner?.show() ?: false)
    }

    override fun getBanner(): BannerAdBase? {
        return currentBanner
    }

    override fun isPreloaded() = false

    override fun isLoading() = loading

    /**
     * Does nothing unless a cycle is running. When forced, it stops the auction, destroys any
     * winner returned, ends the cycle as not showing and drops the held banner. Otherwise it takes
     * the auction's current winner, if any, and ends the cycle only when a banner is then held,
     * marked as showing so the controller hand-off is skipped.
     */
    override fun interrupt(force: Boolean) {
        if (!loading) return

        if (force) {
            log(Level.INFO) { "${logPrefix()} Load cycle interrupted" }

            val result = postBidManager.stopAuction(force = true)

            if (result is BidSuccess) {
                (result.ad as BannerAdBase?)?.destroy()
            }

            // Ending the cycle before hide means onLoadCycleFinished still sees the held banner,
            // logs it and hands its price to the controller before hide destroys it.
            onLoadCycleFinished(showing = false)
            hide()
        } else {
            if (postBidManager.isAuctionActive() || currentBanner != null) {
                log(Level.FINE) { "${logPrefix()} PostBid auction interrupted" }

                val result = postBidManager.stopAuction(force = false)
                if (result is BidSuccess) {
                    setBanner(result.ad as BannerAdBase?)
                }
            }

            // If no banner is held here, loading stays true and the cycle keeps running.
            if (currentBanner != null) {
                log(Level.INFO) { "${logPrefix()} Load cycle interrupted" }
                onLoadCycleFinished(showing = true)
            }
        }
    }

    override fun hide() {
        if (currentBanner != null) {
            log(Level.INFO) { "${logPrefix()} Hide" }
            setBanner(null)
        }
    }

    /**
     * A second call after loading has been cleared returns at once. The showing flag decides
     * whether a held banner is handed to the controller.
     */
    private fun onLoadCycleFinished(showing: Boolean) {
        if (!loading) return

        log(Level.INFO) { "${logPrefix()} Load cycle finished" }

        // This state carries no provider, unlike the one emitted in loadBlock.
        eventSource.emit(
            AdControllerLoadState(AdSlotConfig.BANNER, adRequest.adUnit.id)
        )

        val baseAttempt = statsTracker.buildAttempt()
        if (baseAttempt == null) {
            log(Level.WARNING) { "Can't log controller attempt: no data found" }
        } else {
            logger.attemptLogger.logAttempt(baseAttempt)
        }

        loading = false
        loadJob?.cancel()

        val bannerAd = currentBanner
        if (bannerAd != null) {
            logger.logBannerLoaded(bannerAd.ad, bidQueue)

            // Only a cycle ended as not showing passes the banner on. The holder's onMissing is
            // invoked if the holder is empty, and then the precache listener is told.
            if (!showing) {
                // Hand the loaded banner's price over to the controller
                val controller = callback as BannerController
                controller.lastBannerPrice = FormatUtils(bannerAd.ad.getPrice())
                log(Level.CONFIG) { "[PrecachePostBid] Banner loaded: ${controller.lastBannerPrice}" }
                if (controller.bannerHolder.value == null) {
                    controller.bannerHolder.onMissing.invoke()
                }
                controller.precacheListener.onPrecacheLoaded()
            }
        } else {
            logger.logLoadFailed(adRequest)
            // Nothing was loaded: retry later if the config allows it
            val controller = callback as BannerController
            val precacheConfig = controller.config.precachePostBid
            if (precacheConfig.isScheduleEnabled) {
                val delay = precacheConfig.scheduleDelay
                log(Level.INFO) { "Schedule precache postBid in $delay" }
                controller.precacheScheduler.schedule(delay)
            }
        }
    }

    /**
     * Used for both outcomes. With a winner, its price and network are recorded and it becomes the
     * held banner. With none, those stay null and message gives the reason.
     */
    private fun failLoad(
        bannerAdBase: BannerAdBase? = null,
        attempt: AdReuseResult? = null,
        message: String? = null
    ) {
        loadJob?.cancel()

        val price = bannerAdBase?.ad?.getPrice()
        val network = bannerAdBase?.ad?.getNetwork()
        statsTracker.onAuctionFinished(
            precacheType,
            network,
            price,
            message,
            adReuseResult = attempt
        )

        bannerAdBase?.let { setBanner(it) }

        onLoadCycleFinished(showing = false)
    }

    /**
     * Refuses to replace a showing banner with another one, though null still clears it. Otherwise
     * it destroys the old banner before storing the new one. It then subscribes to the new
     * banner's state changes, so each change is forwarded as a BannerAdEvent keyed by cacheKey.
     */
    private fun setBanner(banner: BannerAdBase?) {
        if (banner != null && currentBanner?.isShowing() == true) {
            log(Level.SEVERE) { "${logPrefix()} Already showing, set banner is skipped" }
            return
        }

        currentBanner?.destroy()
        currentBanner = banner

        if (banner == null) return

        banner.stateChanges.subscribe { state ->
            eventSource.emit(BannerAdEvent(id = cacheKey, state = state, bannerAdBase = banner))
        }
    }
}
