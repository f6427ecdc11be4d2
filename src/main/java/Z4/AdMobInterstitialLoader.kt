/*
 * Loads one AdMob interstitial per request and turns the SDK's asynchronous callback into a
 * suspending result. processRequest checks the ad unit pair and, when a config flag is on,
 * attaches a network extra derived from the floor. It then suspends while InterstitialAd.load
 * runs. A ContinuationInterstitialLoadCallback built for each call holds the continuation and
 * resumes it with successResult or errorResult. A LoadState created per call sits between the SDK
 * and that callback, and its callback reference is cleared on cancellation.
 */
package Z4

import admobinterstitial.AdMobInterstitialPostBid as AdMobPostBidProvider
import di.PostBidAdapterDi as AdLoadServices
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import g3.FormatUtils
import java.util.logging.Level
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import adloader.AdLoaderBase
import app.ads.postbid.AdOutcome as AdLoadResult
import postbid.BidContext
import postbid.BidContext as LoadRequest
import postbidlog.PostBidLog as InMobiLogger

/** Loads AdMob post-bid interstitials for a given ad unit and price floor. */
@Suppress("FunctionNaming", "StringFormatting")
class AdMobInterstitialLoader(
    adLoadServices: AdLoadServices,
) : AdLoaderBase(adLoadServices.provider as AdMobPostBidProvider, adLoadServices.calendar(), 0) {

    /**
     * Shared with every callback created here, which hands it to each loaded AdInterstitial as its
     * revenue monitor.
     */
    val adRequestTracker = adLoadServices.logger()

    /**
     * Returns the error result at once when adUnit is null; otherwise suspends until the callback
     * resumes the coroutine or the caller cancels it.
     */
    override suspend fun processRequest(
        adUnit: Pair<FormatUtils, *>?,
        bidContext: BidContext,
        startTime: Long,
    ): AdLoadResult {
        val request = bidContext as LoadRequest

        if (adUnit == null) {
            return errorResult("", "Unable to serve ad due to missing adUnit.")
        }
        val priceFloor = adUnit.first
        // The second element must be a String ad unit id; any other type makes this cast throw.
        val adUnitId = adUnit.second as String

        val logger = InMobiLogger.log
        if (logger.isEnabled) {
            logger.delegate.log(
                Level.CONFIG,
                "[AdMobInter] process request with priceFloor $priceFloor & adUnit: $adUnitId"
            )
        }
        return suspendCancellableCoroutine { continuation ->
            val state = LoadState()
            val callback = ContinuationInterstitialLoadCallback(
                loader = this,
                request = request,
                price = priceFloor.value,
                startTime = startTime,
                adUnitId = adUnitId,
                continuation = continuation,
                state = state,
            )
            state.callback = callback

            // After cancellation the state no longer holds the callback, so it has nothing to
            // forward to the cancelled continuation.
            continuation.invokeOnCancellation {
                state.callback = null
            }

            val adRequest = AdRequest.Builder().apply {
                if ((provider as AdMobPostBidProvider).postBidConfig.isRusdEnabled) {
                    addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        Bundle().apply {
                            // Sends the floor in hundredths, rounded to the nearest whole number:
                            // a floor of 0.456 becomes 45.6 and is sent as 46.
                            putString("rusd", (priceFloor.value * 100.0).roundToInt().toString())
                        }
                    )
                }
            }.build()

            // The delegating state receives the SDK callbacks and forwards them to [callback].
            InterstitialAd.load(
                request.activity,
                adUnitId,
                adRequest,
                state,
            )
        }
    }
}
