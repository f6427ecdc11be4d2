/*
 * Loads one MAX interstitial per call for a single ad unit and keeps the outcome in a
 * CompletableDeferred. An auction can poll that outcome with isReady and getResult, or suspend on
 * awaitResult. reset installs a fresh deferred before each auction. load completes the deferred
 * with the result of the main-thread load, or with a failure when it is cancelled. loadOnMain
 * turns the MAX load callbacks into a cancellable coroutine and wraps a loaded ad in
 * MaxInterstitial.
 */
package interstitial

import ads.mediation.AdLoader2
import ads.result.AuctionResult
import ads.result.FailedAuctionResult
import ads.result.LoadedAuctionResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.interstitial.InterstitialEvents
import app.ads.request.AdRequestParams
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Loads one interstitial of a mediator unit (AppLovin MAX), the main or the bidding one. Each
 * load starts afresh; the result is kept until the next load.
 */
internal class MaxInterstitialLoader(
    val context: Context,
    val adUnitId: String,
    val events: InterstitialEvents
) : AdLoader2 {

    @Volatile
    private var result: CompletableDeferred<AuctionResult> = CompletableDeferred()

    /**
     * Drops the last result, before an auction starts, so that it waits for this load's.
     */
    fun reset() {
        result = CompletableDeferred()
    }

    override suspend fun load(params: Any?, requestParams: AdRequestParams): AuctionResult {
        // A pending deferred from reset is kept, so a caller already suspended in awaitResult
        // receives this load's outcome. A completed one is replaced, so an old result is never
        // returned again.
        val deferred = result.takeIf { !it.isCompleted } ?: CompletableDeferred<AuctionResult>().also { result = it }
        events.logRequested(adUnitId)
        try {
            deferred.complete(withContext(Dispatchers.Main) { loadOnMain() })
        } catch (e: CancellationException) {
            // A load that was cancelled before the network answered ends as a failure.
            deferred.complete(FailedAuctionResult("$adUnitId: load cancelled"))
            // Completing before rethrowing makes isReady turn true and lets awaitResult return a
            // failure instead of staying pending. The cancellation itself still propagates to the
            // caller.
            throw e
        }
        return deferred.getCompleted()
    }

    private suspend fun loadOnMain(): AuctionResult = suspendCancellableCoroutine { continuation ->
        val ad = MaxInterstitialAd(adUnitId, context)
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                events.logLoaded(adUnitId)
                val interstitial = MaxInterstitial(MaxInterstitial.Impression(adUnitId, maxAd.revenue), events, ad)
                // When the coroutine was cancelled before the ad arrived, the loaded ad is
                // destroyed, because no caller will receive it.
                if (continuation.isActive) {
                    continuation.resume(LoadedAuctionResult(interstitial))
                } else {
                    interstitial.destroy()
                }
            }

            override fun onAdLoadFailed(failedUnitId: String, error: MaxError) {
                events.logFailed(failedUnitId)
                ad.destroy()
                if (continuation.isActive) {
                    continuation.resume(FailedAuctionResult("$failedUnitId: ${error.message}"))
                }
            }

            override fun onAdDisplayed(maxAd: MaxAd) = Unit

            override fun onAdHidden(maxAd: MaxAd) = Unit

            override fun onAdClicked(maxAd: MaxAd) = Unit

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = Unit
        })
        // Clearing the listener stops late callbacks from resuming or wrapping anything. The
        // destroy is posted to the main looper because cancellation handlers may run on another
        // thread.
        continuation.invokeOnCancellation {
            ad.setListener(null)
            Handler(Looper.getMainLooper()).post { ad.destroy() }
        }
        ad.loadAd()
    }

    override fun isReady(): Boolean = result.isCompleted

    override fun getResult(force: Boolean): AuctionResult {
        val current = result
        if (current.isCompleted) {
            return current.getCompleted()
        }
        return FailedAuctionResult("$adUnitId: not loaded yet")
    }

    override suspend fun awaitResult(): AuctionResult = result.await()
}
