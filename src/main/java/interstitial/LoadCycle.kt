package interstitial

import ads.mediation.AuctionLoader
import ads.mediation.InterruptResult
import ads.mediation.InterruptedResult
import ads.result.FailedAuctionResult
import ads.result.LoadedAuctionResult
import adsutils.RetryStrategy
import app.ads.interstitial.config.InterstitialConfig
import app.ads.request.AdRequestParams
import clock.CurrentTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogWrapper
import java.util.logging.Level

/**
 * Loads interstitials one at a time: an auction of the mediator's main and bidding units, and
 * after a failure a retry after the retry strategy's wait, until an ad is loaded. The loaded ad
 * goes to [onLoaded]; the next cycle starts once that ad is shown.
 */
internal class LoadCycle(
    val config: InterstitialConfig,
    val mainLoader: MaxInterstitialLoader,
    val biddingLoader: MaxInterstitialLoader,
    val retryStrategy: RetryStrategy,
    val timeProvider: CurrentTimeProvider,
    val scope: CoroutineScope,
    val log: LogWrapper,
    val onLoaded: (LoadedAuctionResult) -> Unit
) {
    @Volatile
    private var job: Job? = null

    /**
     * The auction that runs now, if any.
     */
    @Volatile
    var auction: AuctionLoader? = null
        private set

    /**
     * True from the start of a cycle while an auction runs or is about to; false while the cycle
     * waits to retry.
     */
    @Volatile
    var isLoading: Boolean = false
        private set

    fun isActive(): Boolean = job?.isActive == true

    /**
     * Starts a cycle unless one runs already.
     */
    @Synchronized
    fun start() {
        if (isActive() || config.adUnitId.isEmpty()) {
            return
        }
        isLoading = true
        job = scope.launch(Dispatchers.Main) {
            try {
                run()
            } finally {
                isLoading = false
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        auction = null
        isLoading = false
    }

    /**
     * The shown ad was the cycle's result: the next one loads.
     */
    fun onShown() {
        start()
    }

    /**
     * Ends the running auction early when its rules allow it (see AuctionLoader.interrupt);
     * null when no auction runs.
     */
    @Synchronized
    fun interrupt(force: Boolean): InterruptResult? {
        val result = auction?.interrupt(force)
        // The ad that the interrupt took ends this cycle; the next starts once it is shown.
        if (result is InterruptedResult) {
            job?.cancel()
            job = null
            auction = null
            isLoading = false
        }
        return result
    }

    private suspend fun run() {
        var attempt = 0
        while (true) {
            isLoading = true
            mainLoader.reset()
            biddingLoader.reset()
            val auction = AuctionLoader(mainLoader, biddingLoader, config.bidding, FailedAuctionResult("no fill"))
            this.auction = auction
            val result = auction.load(null, AdRequestParams(attempt, timeProvider.now()))
            this.auction = null
            if (result is LoadedAuctionResult) {
                retryStrategy.reset()
                onLoaded(result)
                return
            }
            isLoading = false
            val wait = retryStrategy.nextDelayMillis()
            if (log.isEnabled) {
                log.delegate.log(Level.INFO, "[LoadCycle] $result, retry in $wait ms")
            }
            delay(wait)
            attempt++
        }
    }
}
