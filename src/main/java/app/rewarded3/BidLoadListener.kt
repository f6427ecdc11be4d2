/*
 * Turns IronSource demand-only rewarded load callbacks for one instance into the result of a
 * suspended continuation. On success it builds request data and a tracker, wraps them in a
 * BiddingRewardedAd, clears loadPending and resumes with the success result. On failure it removes
 * itself from ListenerRegistry while loadPending is still set, then resumes with an error result
 * that carries the error code. Both paths check isActive first, because resuming a continuation a
 * second time throws.
 */
package app.rewarded3

import v4.ImpressionTracker as ControllerParams
import app.ads.postbid.AdOutcome as AdLoadResult
import impression.AdRequestData
import postbid.BidContext as BidResponseParser
import rewarded.RewardedLoader
import app.rewarded2.InstanceRewardedVideoListener
import app.rewarded2.ListenerRegistry
import com.lorrafen.ads.AdNetwork
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class BidLoadListener(
    instanceId: String,
    private val loaderContext: RewardedLoader,
    private val bidResponseParser: BidResponseParser,
    private val bidPrice: Double,
    private val timeoutMillis: Long,
    private val loadPending: AtomicBoolean,
    private val continuation: CancellableContinuation<AdLoadResult>,
) : InstanceRewardedVideoListener(instanceId) {

    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
        val handler = loaderContext
        val adRequestData = AdRequestData(
            adConfig = handler.adType,
            params = bidResponseParser.params,
            priceFloor = bidPrice,
            requestTimeMs = timeoutMillis,
            responseTimeMs = System.currentTimeMillis(),
            network = AdNetwork.IRONSOURCE_POSTBID,
            placement = instanceId,
        )

        val controllerParams = ControllerParams(
            adInfo = adRequestData,
            viewAble = true,
            amazonRevenueTracker = handler.logger,
        )

        val bid = BiddingRewardedAd(
            adRequestData,
            controllerParams,
            handler.sessionTracker,
            instanceId
        )

        val result = handler.successResult(instanceId, bidPrice, bid)
        // Cleared before resuming, so a later failure callback leaves the registry as it is.
        loadPending.set(false)
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) {
        val handler = loaderContext

        if (loadPending.get()) {
            ListenerRegistry.listeners.remove(this)
        }

        val result = handler.errorResult(instanceId, error.errorCode.toString())
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
