/*
 * Runs a main and a bidding ad load and decides which result to hand back. load stores the
 * launched startLoading job in loadJob, then suspends until awaitResult, launched on the same app
 * scope, resumes the continuation. interrupt lets a caller cut the auction short: it checks
 * loadingFinished and the readiness of both loaders, and only when it goes ahead does it cancel
 * loadJob and pass both loaders' results to selectResult. selectResult keeps one ad and destroys
 * the other when both are loaded and bidding is awaited.
 */
package ads.mediation

import ads.log.MediationLog
import ads.result.AuctionResult
import ads.result.LoadedAuctionResult
import app.ads.BiddingConfig
import app.ads.request.AdRequestParams
import app.coroutines.Scopes
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AuctionLoader(
    val mainLoader: AdLoader2,
    val biddingLoader: AdLoader2,
    val biddingConfig: BiddingConfig,
    val failureResult: AuctionResult,
) {
    val logTag = "[${this::class.java.simpleName}]"
    /**
     * Checked first by interrupt; once true, interrupt returns FINISHED without touching either
     * loader.
     */
    val loadingFinished = AtomicBoolean()
    /**
     * Null until load runs; cancelled by interrupt and when the suspended load caller is
     * cancelled.
     */
    var loadJob: Job? = null

    /**
     * Chooses between the main and the bidding result. When bidding is awaited and both
     * ads are loaded, the one with the higher CPM wins and the other one is destroyed.
     */
    fun selectResult(mainResult: AuctionResult, biddingResult: AuctionResult): AuctionResult {
        // A main result that is not loaded goes to the bidding result if bidding is enabled,
        // otherwise to failureResult.
        if (mainResult is LoadedAuctionResult) {
            val winner: LoadedAuctionResult
            if (biddingConfig.isEnabled && biddingConfig.waitBidding) {
                val log = MediationLog.log
                val logger = log.logger
                if (log.isEnabled) logger.log(Level.FINE, "$logTag BIDDING ENABLED, WAIT...")
                if (biddingResult is LoadedAuctionResult) {
                    if (log.isEnabled) logger.log(Level.FINE, "$logTag START AUCTION")
                    // Missing impression data counts as 0.0, so a main ad without data loses to a
                    // bidding ad at 1.2.
                    val mainCpm = mainResult.impressionData?.cpm ?: 0.0
                    val biddingCpm = biddingResult.impressionData?.cpm ?: 0.0
                    if (log.isEnabled) {
                        logger.log(Level.FINE, "$logTag COMPARE CPM: MAIN: $mainCpm, BIDDING: $biddingCpm")
                    }
                    // Strictly greater, so ties go to main: both at 2.5 keeps main and destroys
                    // the bidding ad.
                    if (biddingCpm.compareTo(mainCpm) > 0) {
                        if (log.isEnabled) logger.log(Level.FINE, "$logTag BIDDING WON")
                        mainResult.ad.destroy()
                        winner = biddingResult
                    } else {
                        if (log.isEnabled) logger.log(Level.FINE, "$logTag MAIN WON")
                        biddingResult.ad.destroy()
                        winner = mainResult
                    }
                } else {
                    if (log.isEnabled) logger.log(Level.INFO, "$logTag BIDDING AD FAILED, RETURN MAIN")
                    winner = mainResult
                }
            } else {
                val log = MediationLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "$logTag BIDDING DISABLED OR WAIT_BIDDING = 0, USE MAIN")
                }
                winner = mainResult
            }
            return winner
        } else if (biddingConfig.isEnabled) {
            val log = MediationLog.log
            if (log.isEnabled) log.logger.log(Level.INFO, "$logTag ENABLE USE BIDDING WITHOUT MAIN")
            return biddingResult
        } else {
            val log = MediationLog.log
            if (log.isEnabled) log.logger.log(Level.FINE, "$logTag AUCTION FAILED RETURN FAILURE")
            return failureResult
        }
    }

    fun interrupt(force: Boolean): InterruptResult {
        if (loadingFinished.get()) {
            val log = MediationLog.log
            if (log.isEnabled) log.logger.log(Level.INFO, "$logTag LOADING ALREADY FINISHED")
            return InterruptStatus.FINISHED
        }
        val log = MediationLog.log
        val logger = log.logger
        if (log.isEnabled) logger.log(Level.INFO, "$logTag TRY TO INTERRUPT (FORCE = $force)")
        var result: InterruptResult = InterruptStatus.NO_AD
        // Without force, a main loader that is not ready blocks the interrupt; the answer is
        // MainNotReadyResult only when bidding is enabled, otherwise NO_AD.
        if (!force && !mainLoader.isReady()) {
            if (log.isEnabled) {
                logger.log(Level.INFO, "$logTag INTERRUPTION SKIPPED BECAUSE MAIN AD IS NOT READY YET")
            }
            if (biddingConfig.isEnabled) {
                result = MainNotReadyResult()
            }
        } else if (!force && biddingConfig.waitBidding && !biddingLoader.isReady()) {
            if (log.isEnabled) {
                logger.log(
                    Level.INFO,
                    "$logTag INTERRUPTION SKIPPED ACCORDING TO CONDITIONS (waitBidding == true && biddingLoader still has no result)"
                )
            }
            result = BiddingPendingResult()
        } else {
            // The load job is cancelled before the results are read, and force is passed to both
            // getResult calls.
            loadJob?.cancel(CancellationException("Interrupt"))
            val auctionResult = selectResult(mainLoader.getResult(force), biddingLoader.getResult(force))
            if (log.isEnabled) logger.log(Level.INFO, "$logTag INTERRUPTED")
            // A non-loaded auction result leaves the answer at NO_AD.
            if (auctionResult is LoadedAuctionResult) {
                result = InterruptedResult(auctionResult)
            }
        }
        return result
    }

    suspend fun load(params: Any?, requestParams: AdRequestParams): AuctionResult {
        val scope = Scopes.appScope
        // loadJob is assigned before suspending, so interrupt can cancel it while the caller
        // waits.
        loadJob = scope.launch { startLoading(this@AuctionLoader, params, requestParams) }
        return suspendCancellableCoroutine { continuation ->
            val resultJob = scope.launch { awaitResult(this@AuctionLoader, continuation) }
            // Cancelling the waiting caller cancels both the result job and the load job.
            continuation.invokeOnCancellation {
                resultJob.cancel()
                loadJob?.cancel()
            }
        }
    }
}
