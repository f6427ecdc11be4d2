/*
 * Requests a post-bid InMobi banner for a given price floor and placement, then suspends until the
 * load settles. fetchBid checks the bid and the registered container and builds a banner with
 * animation and auto-refresh off, sized by q_2.q1. It then waits on a BannerLoadListener, with a
 * cancel handler that shares the destroyOnLoad flag attached before loading starts.
 */
package app.inmobi.banner

import loaders.LoaderParams as BidAdapterParams
import app.adtypes.AdPrice as Price
import postbid.BidContext
import com.inmobi.ads.InMobiBanner
import com.moloco.sdk.internal.publisher.nativead.q_2
import banner.overlay.AdContainer as ContainerView
import cancellation.CancelHandler as BannerCancelHandler
import postbidlog.PostBidLog as InMobiLogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ads.banner.config.BannerConfig as AdMetrics
import bidding.AdRequestParams
import bidding.BaseBidAdapter

class InMobiBannerAdapter(params: BidAdapterParams) :
    BaseBidAdapter(params.viewHelper as InMobiBannerProvider, params.settings()) {

    val metrics: AdMetrics = params.adMetrics()

    suspend fun fetchBid(bid: Triple<*, Price, Long>?, ctx: BidContext, loadStartMs: Long): Any {
        val request = ctx as AdRequestParams
        // A null bid has no placement, so its error carries an empty id.
        if (bid == null) return loadError("", "Unable to serve ad due to missing adUnit.")

        val priceFloor = bid.second
        val placementId = bid.third
        val logger = InMobiLogger.logger
        if (logger.enabled) {
            logger.logger.log(
                Level.CONFIG,
                "[InMobiBanner] process request with priceFloor $priceFloor & placementId: $placementId",
            )
        }

        val container = adContainer as ContainerView? ?: return loadError(placementId.toString(), "Not registered.")
        val priority = container.bannerPosition
        // A container whose bannerPosition is 0 is treated the same as no container.
        if (priority == 0) return loadError(placementId.toString(), "Not registered.")

        val context = container.context
        val isTablet = q_2.q1(context)
        val banner = InMobiBanner(context, placementId).apply {
            setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
            setEnableAutoRefresh(false)
            // A true result from q_2.q1 picks 728x90; otherwise the banner is 320x50.
            if (isTablet) setBannerSize(728, 90)
            else setBannerSize(320, 50)
        }
        return suspendCancellableCoroutine { continuation ->
            val destroyOnLoad = AtomicBoolean(true)
            val listener = BannerLoadListener(
                this, request, placementId, priceFloor, loadStartMs, priority,
                destroyOnLoad, banner, container, continuation,
            )
            // The handler gets the same flag and banner as the listener and is registered before
            // load() starts, so a cancellation during the request is already covered.
            continuation.invokeOnCancellation(BannerCancelHandler(this, destroyOnLoad, banner, 15))
            banner.setListener(listener)
            banner.load()
        }
    }
}
