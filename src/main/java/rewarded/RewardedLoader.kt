/*
 * Loads one post-bid rewarded ad from the network chosen by the constructor overload and returns
 * it from a suspend call. Each branch of loadAd reads the price floor and network id from the ad
 * unit pair and logs the request. It then suspends while the network SDK loads, and the listener
 * it creates holds the continuation and this loader for building the result. A null ad unit
 * returns an error result at once without calling any SDK. processRequest is the base-class entry
 * point and forwards to loadAd.
 */
package rewarded

import g3.FormatUtils
import adloader.AdLoaderBase
import w4.LoggerDi as AdLogger
import postbid.BidContext as BidRequest
import callbacks.CancellationCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.inmobi.ads.InMobiInterstitial
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.UnityAds
import app.rewarded2.ListenerRegistry as DemandOnlyListeners
import di.PostBidAdapterDi
import inmobiads.InMobiPostBid as InMobiRewardedProvider
import inmobilisteners.InMobiLoadListener
import ironsourcepostbid.IronSourcePostBid as IronSourceRewardedProvider
import app.rewarded3.BidLoadListener as IronSourceLoadListener
import kotlinx.coroutines.suspendCancellableCoroutine
import postbid.BidContext
import postbidlog.PostBidLog
import app.session2.SessionTracker
import unityads.UnityPostBid as UnityRewardedProvider
import gamrewarded.GamRewardedPostBid as GoogleRewardedProvider
import unitylisteners.UnityLoadListener
import unitytag.UnityRewardedTag
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Post-bid rewarded loader; [kind] selects the network:
 * 0 Google Ad Manager, 1 InMobi, 2 IronSource, 3 Unity.
 */
class RewardedLoader private constructor(
    val kind: Int,
    provider: Any,
    di: PostBidAdapterDi
) : AdLoaderBase(provider, di.calendar(), 1) {

    /**
     * This and logger are read by RewardedLoadCallback when it builds the ad tracker and adapter.
     */
    val sessionTracker: SessionTracker = di.sessionTracker()
    val logger: AdLogger = di.logger()

    // The second parameter of the following constructors only tells them apart.
    constructor(di: PostBidAdapterDi) : this(0, di.provider as GoogleRewardedProvider, di)

    /**
     * Each overload casts di.provider to its network's provider type, so a provider of another
     * type throws ClassCastException at construction. The static type of the second argument picks
     * the overload: Int gives InMobi, UnityRewardedTag? gives Unity and other types give
     * IronSource.
     */
    constructor(di: PostBidAdapterDi, tag: Int) : this(1, di.provider as InMobiRewardedProvider, di)

    constructor(di: PostBidAdapterDi, tag: Any?) : this(2, di.provider as IronSourceRewardedProvider, di)

    constructor(di: PostBidAdapterDi, tag: UnityRewardedTag?) : this(3, di.provider as UnityRewardedProvider, di)

    suspend fun loadAd(
        adUnit: Pair<FormatUtils, *>?,
        context: BidContext,
        requestTime: Long
    ): Any? {
        // Any kind other than 0, 1 or 2 takes the Unity branch.
        return when (kind) {
            0 -> if (adUnit == null) {
                // The same early return, with an empty id, appears in every branch.
                errorResult("", "Unable to serve ad due to missing adUnit.")
            } else {
                val priceFloor = adUnit.first.value
                // The second element must be a String here; another type throws ClassCastException
                // before any load starts.
                val adUnitId = adUnit.second as String
                val log = PostBidLog.log
                val level = Level.CONFIG
                // The message is only built when post-bid logging is enabled.
                if (log.enabled) {
                    log.logger.log(
                        level,
                        "[GoogleAdManagerRewarded] process request with priceFloor ${adUnit.first} & adUnitId: $adUnitId"
                    )
                }
                // No cancellation handler is set here; RewardedLoadCallback checks isActive before
                // resuming, so a late Google callback after cancellation is dropped.
                suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = RewardedLoadCallback(priceFloor, requestTime, this, context, adUnitId, continuation)
                    val request = AdManagerAdRequest.Builder().build()
                    RewardedAd.load(context.activity, adUnitId, request, callback)
                }
            }
            1 -> if (adUnit == null) {
                errorResult("", "Unable to serve ad due to missing adUnit.")
            } else {
                val priceFloor = adUnit.first.value
                // InMobi takes a numeric placement id, so any Number is accepted and converted to
                // Long.
                val placementId = (adUnit.second as Number).toLong()
                val log = PostBidLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(
                        level,
                        "[InMobiRewarded] process request with priceFloor ${adUnit.first} & placementId: $placementId"
                    )
                }
                suspendCancellableCoroutine<Any?> { continuation ->
                    val listener =
                        InMobiLoadListener(continuation, this, context, placementId, priceFloor, requestTime, 1)
                    InMobiInterstitial(context.activity, placementId, listener).load()
                }
            }
            2 -> if (adUnit == null) {
                errorResult("", "Unable to serve ad due to missing adUnit.")
            } else {
                val priceFloor = adUnit.first.value
                val instanceId = adUnit.second as String
                val log = PostBidLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(
                        level,
                        "[IronSourceRewarded] process request with priceFloor ${adUnit.first} & instanceId: $instanceId"
                    )
                }
                suspendCancellableCoroutine<Any?> { continuation ->
                    val isActive = AtomicBoolean(true)
                    val listener = IronSourceLoadListener(
                        instanceId, this, context, priceFloor, requestTime, isActive, continuation
                    )
                    // Registered before the load call, so it is in place before any IronSource
                    // callback for this instance.
                    DemandOnlyListeners.listeners.add(listener)
                    // Receives the same flag and listener, so cancelling the coroutine can act on
                    // this request's listener.
                    continuation.invokeOnCancellation(CancellationCallback(this, isActive, listener, 20))
                    IronSource.loadISDemandOnlyRewardedVideo(context.activity, instanceId)
                }
            }
            else -> if (adUnit == null) {
                errorResult("", "Unable to serve ad due to missing adUnit.")
            } else {
                val priceFloor = adUnit.first.value
                val placement = adUnit.second as String
                val log = PostBidLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(
                        level,
                        "[UnityRewarded] process request with priceFloor ${adUnit.first} & placement: $placement"
                    )
                }
                // The listener receives the continuation, so Unity's load outcome decides what
                // this call returns.
                suspendCancellableCoroutine<Any?> { continuation ->
                    UnityAds.load(
                        placement,
                        UnityLoadListener(priceFloor, requestTime, this, context, placement, continuation)
                    )
                }
            }
        }
    }

    /**
     * BidRequest and BidContext are imports of the same class, so this cast never fails for a
     * non-null context.
     */
    override suspend fun processRequest(
        adUnit: Pair<FormatUtils, *>?,
        context: BidRequest,
        requestTime: Long
    ): Any? = loadAd(adUnit, context as BidContext, requestTime)
}
