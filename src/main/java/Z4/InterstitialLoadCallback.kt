/*
 * Completes one suspended AdMob interstitial load. Each SDK outcome becomes the loader's success
 * or error result and is delivered once through the held continuation, guarded so that a cancelled
 * continuation is left alone. On success it packages the request timing, the floor price and the
 * SDK response id together with the loaded ad.
 */
package Z4

import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import impression.AdRequestData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.ads.postbid.AdOutcome as AdLoadResult
import app.ads.interstitial.AdInterstitial
import postbid.BidContext as LoadRequest

/** Resumes the waiting load coroutine with the AdMob interstitial load result. */
@Suppress("FunctionNaming", "StringFormatting")
class ContinuationInterstitialLoadCallback(
    val loader: AdMobInterstitialLoader,
    val request: LoadRequest,
    val price: Double,
    val startTime: Long,
    val adUnitId: String,
    val continuation: CancellableContinuation<AdLoadResult>,
    val state: LoadState,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Detaches this callback from the shared state before reporting the failure.
        state.callback = null
        val result = loader.errorResult(adUnitId, loadAdError.message)
        // Skips the resume when the coroutine was cancelled in the meantime.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Request time is the start passed in by the loader and response time is now, so their
        // difference is the load latency.
        val adRequestData = AdRequestData(
            adConfig = loader.adType,
            params = request.params,
            priceFloor = price,
            requestTimeMs = startTime,
            responseTimeMs = System.currentTimeMillis(),
            network = AdNetwork.ADMOB_POSTBID,
            placement = adUnitId,
            instanceId = interstitialAd.responseInfo.responseId,
        )
        val adWrapper = AdInterstitial(
            adData = adRequestData,
            noAppView = true,
            adRevenueMonitor = loader.adRequestTracker,
        )
        val waterfallInfo = WaterfallInfo(
            adData = adRequestData,
            adInterstitial = adWrapper,
            interstitialAd = interstitialAd,
        )
        // The floor price, not a reported revenue, is what goes into the success result.
        val result = loader.successResult(adUnitId, price, waterfallInfo)
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

}
