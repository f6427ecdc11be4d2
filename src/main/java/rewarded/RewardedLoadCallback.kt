/*
 * Receives the result of one Google rewarded load and resumes the waiting coroutine at most once.
 * A failure becomes the loader's error result. A loaded ad is wrapped, with its request data and
 * tracker, in a RewardedAdAdapter and returned as the loader's success result. Callbacks that
 * arrive after the coroutine is no longer active are ignored.
 */
package rewarded

import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import impression.AdRequestData
import kotlinx.coroutines.CancellableContinuation
import postbid.BidContext
import v4.ImpressionTracker as AdTracker
import kotlin.coroutines.resume

class RewardedLoadCallback(
    val priceFloor: Double,
    val requestTime: Long,
    val loader: RewardedLoader,
    val request: BidContext,
    val adUnitId: String,
    val continuation: CancellableContinuation<Any?>
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Skips building an error result for a coroutine that is no longer active.
        if (!continuation.isActive) {
            return
        }
        val fallbackResult = loader.errorResult(adUnitId, loadAdError.message)
        // Checked again because the coroutine may be cancelled while the error result is built.
        if (continuation.isActive) {
            continuation.resume(fallbackResult)
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        if (continuation.isActive) {
            // responseTimeMs is taken when the ad arrives, and the SDK's response id becomes the
            // instance id.
            val adRequestData = AdRequestData(
                adConfig = loader.adType,
                params = request.params,
                priceFloor = priceFloor,
                requestTimeMs = requestTime,
                responseTimeMs = System.currentTimeMillis(),
                network = AdNetwork.GOOGLE_AD_MANAGER_POSTBID,
                placement = adUnitId,
                instanceId = ad.responseInfo.responseId
            )
            val adRequestParams = AdTracker(adRequestData, true, loader.logger)
            val rewarded = RewardedAdAdapter(
                data = adRequestData,
                params = adRequestParams,
                rewarded = ad,
                sessionTracker = loader.sessionTracker
            )
            val result = loader.successResult(adUnitId, priceFloor, rewarded)
            // Rechecked because cancellation can happen while the adapter is being built.
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }
}
