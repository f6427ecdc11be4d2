/*
 * Runs one BidMachine post-bid banner auction as a suspending call. loadBid reads the floor price
 * and requires a registered banner position. It then creates a BannerView that is already attached
 * to the overlay and suspends until BidMachineBannerLoadListener resumes it with a result.
 * Cancellation destroys the view only while the load is still pending.
 */
package app.ads.bidmachine

import loaders.LoaderParams as BannerLoaderArgs

import banner.overlay.AdContainer
import banner.overlay.OverlayProtector

import com.moloco.sdk.internal.publisher.nativead.q_2

import app.ads.banner.config.BannerConfig as BaseConfig

import g3.FormatUtils

import android.content.Context
import android.view.ViewGroup

import io.bidmachine.PriceFloorParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize
import io.bidmachine.banner.BannerView

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

import kotlinx.coroutines.suspendCancellableCoroutine

import bidding.AdRequestParams
import app.ads.postbid.AdOutcome as BidResult

import bidding.AdRequestParams as BannerContext
import bidding.BaseBidAdapter

import postbidlog.PostBidLog as InMobiLogger

import pricefloor.PriceFloorInfo

class BidMachineBannerLoader(args: BannerLoaderArgs) :
    BaseBidAdapter(args.viewHelper as BidMachineBannerDi, args.settings()) {
    /**
     * Taken from args.adMetrics() and passed on into each adapter's AdLoadParams.
     */
    val config: BaseConfig

    init {
        this.config = args.adMetrics()
    }

    suspend fun loadBid(
        priceFloor: PriceFloorInfo?,
        adRequestParams: AdRequestParams?,
        startTime: Long
    ): BidResult {
        // Parse Bid price
        val floor: FormatUtils? = priceFloor?.floor as FormatUtils?
        val floorPrice: Double = floor?.value ?: 0.0
        val extraData: String = (priceFloor?.placementId as String?) ?: ""
        val log = InMobiLogger.log
        if (log.enabled) {
            log.logger.log(
                Level.CONFIG,
                "[BidMachineBanner] process request with priceFloor " + FormatUtils.format(floorPrice)
            )
        }

        // Find registered banner position
        val requestParams: BannerContext = adRequestParams as BannerContext
        val container: AdContainer? = this.adContainer
        // A null container counts as position 0, so the method returns the "Not registered." error
        // at once without creating a view or suspending.
        val position: Int = if (container != null) (container as OverlayProtector).bannerPosition else 0
        if (position == 0) {
            return loadError(extraData, "Not registered.")
        }

        return suspendCancellableCoroutine<BidResult> { continuation ->
            val overlayProtector: OverlayProtector = container as OverlayProtector

            // Calculate parameters
            val context: Context = overlayProtector.context
            // When q_2.q1 returns true the 728x90 size is requested, otherwise 320x50.
            val tablet: Boolean = q_2.q1(context)
            val adSize: BannerSize =
                if (tablet) BannerSize.Size_728x90 else BannerSize.Size_320x50

            // Create AdRequest
            val bannerView = BannerView(context).also {
                // The view joins the overlay before the load starts, which is why
                // BannerAdapter.show does not add BidMachine views again.
                overlayProtector.addBannerOverlay(it)
            }
            val request: BannerRequest = BannerRequest.Builder()
                .setSize(adSize)
                .setPriceFloorParams(
                    PriceFloorParams()
                        .addPriceFloor(floorPrice)
                )
                .build()

            // Shared with the listener, and it turns false once onAdLoaded hands the view to an
            // adapter.
            val loadPending: AtomicBoolean = AtomicBoolean(true)
            bannerView
                .setListener(
                    BidMachineBannerLoadListener(
                        floorPrice,
                        this,
                        requestParams,
                        startTime,
                        extraData,
                        position,
                        bannerView,
                        request,
                        loadPending,
                        continuation
                    )
                )

            // Handle cancellation
            continuation.invokeOnCancellation {
                // While the load is still pending no adapter owns the view, so it is detached from
                // its parent and destroyed here; after a successful load this is skipped.
                if (loadPending.get()) {
                    bannerView.setListener(null)
                    (bannerView.parent as? ViewGroup)?.removeView(bannerView)
                    bannerView.destroy()
                }
            }

            // Load
            bannerView.load(request)
        }
    }
}
