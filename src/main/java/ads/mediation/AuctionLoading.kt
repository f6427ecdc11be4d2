package ads.mediation

import ads.result.AuctionResult
import ads.result.LoadedAuctionResult
import app.ads.request.AdRequestParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * Starts the main load, and the bidding load when bidding is on; both run in parallel.
 */
internal suspend fun startLoading(loader: AuctionLoader, params: Any?, requestParams: AdRequestParams) {
    coroutineScope {
        launch { loader.mainLoader.load(params, requestParams) }
        if (loader.biddingConfig.isEnabled) {
            launch { loader.biddingLoader.load(params, requestParams) }
        }
    }
}

/**
 * Waits for the results that the auction needs and resumes the caller with the chosen one: the
 * main result, and the bidding one when bidding is awaited or main failed. After an interrupt,
 * which took the ad already, the caller gets the failure result.
 */
internal suspend fun awaitResult(loader: AuctionLoader, continuation: CancellableContinuation<AuctionResult>) {
    val config = loader.biddingConfig
    val main = loader.mainLoader.awaitResult()
    val bidding = when {
        !config.isEnabled -> loader.failureResult
        main is LoadedAuctionResult && !config.waitBidding -> loader.biddingLoader.getResult(false)
        else -> loader.biddingLoader.awaitResult()
    }
    if (!loader.loadingFinished.compareAndSet(false, true)) {
        return
    }
    val interrupted = loader.loadJob?.isCancelled == true
    if (continuation.isActive) {
        continuation.resume(if (interrupted) loader.failureResult else loader.selectResult(main, bidding))
    }
}
