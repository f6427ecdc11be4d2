/*
 * Turns Unity Ads' load callbacks into the result of a suspended post-bid load. The first callback
 * resumes [continuation] once: with the loader's success result wrapping a [UnityRewardedAd], or
 * with its error result carrying Unity's message. The constructor's [placement] is what gets
 * reported, not the callback's placementId.
 */
package unitylisteners

import com.lorrafen.ads.AdNetwork
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import impression.AdRequestData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import postbid.BidContext
import rewarded.RewardedLoader
import v4.ImpressionTracker

/**
 * Resumes one Unity Ads post-bid rewarded load with its result: the loaded placement as a
 * [UnityRewardedAd], or the error's message.
 */
internal class UnityLoadListener(
    private val priceFloor: Double,
    private val requestTime: Long,
    private val loader: RewardedLoader,
    private val request: BidContext,
    private val placement: String,
    private val continuation: CancellableContinuation<Any?>
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String) {
        if (!continuation.isActive) return
        // The record runs from [requestTime] to now, so its end time is the moment Unity reported
        // the load.
        val data = AdRequestData(
            loader.adType,
            request.params,
            priceFloor,
            requestTime,
            System.currentTimeMillis(),
            AdNetwork.UNITY,
            placement,
            null
        )
        val rewarded = UnityRewardedAd(data, ImpressionTracker(data, true, loader.logger), loader.sessionTracker, placement)
        continuation.resume(loader.successResult(placement, priceFloor, rewarded))
    }

    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
        // A cancelled or already resumed continuation is left alone, because resuming it a second
        // time would throw.
        if (continuation.isActive) {
            continuation.resume(loader.errorResult(placement, message))
        }
    }
}
