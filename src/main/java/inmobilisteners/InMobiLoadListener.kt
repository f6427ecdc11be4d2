/*
 * Bridges one InMobi load to a suspended post-bid request, then to the rewarded ad that the load
 * made. The continuation gets a success result carrying an InMobiRewardedAd, or an error result
 * with InMobi's status message, and only while it is still active. The same listener then receives
 * the ad's show callbacks and forwards them to that ad's state machine; before a successful load
 * they do nothing.
 */
package inmobilisteners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.lorrafen.ads.AdNetwork
import impression.AdRequestData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import postbid.BidContext
import rewarded.RewardedLoader
import v4.ImpressionTracker

/**
 * Resumes one InMobi post-bid load ([kind] 1: the rewarded) with its result, then hands the loaded
 * ad's show callbacks to it: displayed is playing, rewards unlocked is completed, dismissed closed.
 */
internal class InMobiLoadListener(
    private val continuation: CancellableContinuation<Any?>,
    private val loader: RewardedLoader,
    private val request: BidContext,
    private val placementId: Long,
    private val priceFloor: Double,
    private val requestTime: Long,
    val kind: Int
) : InterstitialAdEventListener() {

    private var rewarded: InMobiRewardedAd? = null

    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        // Once the continuation is cancelled or resumed it takes nothing more, and rewarded stays
        // null, so later show callbacks do nothing.
        if (!continuation.isActive) return
        // The response time is taken here, when the load succeeds.
        val data = AdRequestData(
            loader.adType,
            request.params,
            priceFloor,
            requestTime,
            System.currentTimeMillis(),
            AdNetwork.INMOBI_POSTBID,
            placementId.toString(),
            info.creativeID
        )
        val rewarded = InMobiRewardedAd(data, ImpressionTracker(data, true, loader.logger), loader.sessionTracker, ad)
        // The ad is stored before resuming, so show callbacks that follow the resume find it.
        this.rewarded = rewarded
        continuation.resume(loader.successResult(placementId.toString(), priceFloor, rewarded))
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        if (continuation.isActive) {
            continuation.resume(loader.errorResult(placementId.toString(), status.message))
        }
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
        rewarded?.tryTransition(3)
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        rewarded?.tryTransition(4)
    }

    override fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>) {
        rewarded?.tryTransition(5)
    }

    override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: Map<Any, Any>) {
        rewarded?.tryTransition(6)
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        rewarded?.tryTransition(7)
    }
}
