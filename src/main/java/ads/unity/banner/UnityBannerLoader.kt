/*
 * Loads a Unity banner for a bid request and returns the outcome once the SDK answers. A missing
 * ad unit, container, position or Activity ends the request early with an error result. Otherwise
 * a BannerView is built, and a proxy listener hands its events to a load callback that holds the
 * continuation. That callback and the cancellation handler share one notFinished flag, the view
 * and the proxy.
 */
package ads.unity.banner

import android.app.Activity
import banner.overlay.OverlayProtector
import bidding.AdRequestParams
import bidding.BaseBidAdapter
import cancellation.CancelHandler
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import loaders.LoaderParams
import postbidlog.PostBidLog as InMobiLogger
import app.ads.postbid.AdOutcome as AdResult
import postbid.BidContext
import g3.FormatUtils

internal class UnityBannerLoader(params: LoaderParams) :
    BaseBidAdapter(params.viewHelper as TextViewHelper, params.settings()) {

    private val container = params.adMetrics()

    suspend fun loadAd(
        priceZone: Pair<FormatUtils, String>?,
        bidContext: BidContext,
        timeoutMillis: Long,
    ): AdResult {
        // bidContext must be an AdRequestParams; any other type throws ClassCastException.
        val requestParams = bidContext as AdRequestParams

        val adUnit = priceZone ?: return loadError(
            "", "Unable to serve ad due to missing adUnit."
        )

        val priceFloor = adUnit.first
        val adUnitId = adUnit.second

        val log = InMobiLogger.log
        val level = Level.CONFIG
        // Checking isEnabled first skips building the message string when logging is off.
        if (log.isEnabled) {
            log.logger.log(level, "[UnityBanner] process request with priceFloor $priceFloor & zoneId: $adUnitId")
        }

        val frameContainer = adContainer ?: return loadError(
            adUnitId, "Not registered."
        )
        val overlayProtector = frameContainer as OverlayProtector

        val frameType = overlayProtector.bannerPosition
        // A bannerPosition of zero is treated like an unregistered container.
        if (frameType == 0) return loadError(adUnitId, "Not registered.")

        return suspendCancellableCoroutine { continuation ->
            val viewContext = overlayProtector.context as? Activity
            if (viewContext == null) {
                val result = loadError(adUnitId, "Internal error.")
                // The error result goes through the continuation only while it is active, so a
                // request that was already cancelled is not resumed.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
                return@suspendCancellableCoroutine
            }

            // Leaderboard size when q_2.q1 returns true for the Activity, standard size otherwise.
            val bannerSize = if (q_2.q1(viewContext)) {
                UnityBannerSize.leaderboard
            } else {
                UnityBannerSize.standard
            }

            val unityBannerView = BannerView(viewContext, adUnitId, bannerSize)
            val notFinished = AtomicBoolean(true)
            val listenerProxy = ListenerProxy()

            listenerProxy.listener = BannerLoadCallback(
                loader = this,
                requestParams = requestParams,
                priceFloor = priceFloor,
                timeoutMillis = timeoutMillis,
                adUnitId = adUnitId,
                frameType = frameType,
                notFinished = notFinished,
                unityBannerView = unityBannerView,
                frameContainer = frameContainer,
                listenerProxy = listenerProxy,
                continuation = continuation,
            )

            // Registered before load() starts, so a cancellation at any later point reaches the
            // handler.
            continuation.invokeOnCancellation(
                CancelHandler(this, notFinished, unityBannerView, listenerProxy, 5)
            )

            // The proxy is attached before load(), so it is in place for every load event.
            unityBannerView.listener = listenerProxy
            unityBannerView.load()
        }
    }
}
