/*
 * Completes one requestAd suspension. A loaded ad becomes a MaxBannerAd inside LoadSuccess, and a
 * failure becomes LoadFail with the error message, each carrying MaxWaterfall info. The shared
 * loaded flag, created true by requestAd, tells this callback and the cancellation handler whether
 * the request still owns the view's listeners.
 */
package app.bidding.max

import adplacement.Placement
import adtype.AdSlotConfig as AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import loading.AdRequestParams
import loading.LoadFail
import loading.LoadSuccess
import maxsdk.MaxWaterfall
import T5.BiddingSettings.PriceFloor
import unitdata.AdUnitData
import util.AdUtils

class MaxBannerLoadCallback(
    val placement: Placement,
    val loadTimestamp: Long,
    val manager: BannerMediatorManager,
    val bidInfo: AdRequestParams,
    val loaderNum: Int,
    val priceFloor: PriceFloor,
    val bannerView: MaxBannerView,
    val loaded: AtomicBoolean,
    val continuation: CancellableContinuation<Any>
) : AdViewListenerBase() {

    override fun onAdLoaded(ad: MaxAd) {
        val adType = AdType.BANNER
        // Compared with loadTimestamp, taken when requestAd started: for example, 1000 and 1800
        // mean an 800 ms load.
        val showTimestamp = manager.clock.currentTimeMillis()
        val impressionData = AdUtils.createImpressionData(
                ad,
                adType,
                placement,
                loadTimestamp,
                showTimestamp,
                bidInfo.auctionInfo,
                null
            )

        val unitData = AdUnitData(
            impressionData,
            loaderNum,
            bidInfo.loader,
            priceFloor,
            false,
            manager.pool
        )

        // The MaxBannerAd constructor replaces this callback as the view's listener, and the view
        // stays marked busy until the banner is destroyed.
        val banner =
            MaxBannerAd(bannerView, impressionData, unitData, manager.priceCeiling)

        // Cleared before resuming so that a later cancellation leaves the banner's listeners in
        // place.
        loaded.set(false)
        continuation.resumeWith(
            Result.success(
                LoadSuccess(
                    banner,
                    MaxWaterfall
                        .toWaterfallInfo(ad.waterfall, placement, adType)
                )
            )
        )
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Inside with(bannerView), loaded refers to the view's own flag, so the view goes back to
        // the pool. The LoadFail result is sent whether or not cleanup ran.
        if (loaded.get()) {
            with(bannerView) {
                setListener(null)
                setRevenueListener(null)
                loaded.set(false)
            }
        }

        continuation.resumeWith(
            Result.success(
                LoadFail(
                    error.message,
                    MaxWaterfall
                        .toWaterfallInfo(error.waterfall, placement, AdType.BANNER)
                )
            )
        )
    }
}
