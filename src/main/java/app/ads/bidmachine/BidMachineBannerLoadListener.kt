/*
 * Receives the BidMachine load callbacks for one banner request and resumes the loader's suspended
 * call with either a loadError or a loadSuccess result. On success it builds the AdRequestData and
 * the BannerAdapter. It shares loadPending with the loader's cancellation handler, so neither
 * destroys a view once an adapter holds it.
 */
package app.ads.bidmachine

import app.ads.postbid.AdOutcome as BidResult

import bidding.AdRequestParams as BannerContext

import util.PrefsFactory

import loading.AdLoadParams

import impression.AdRequestData

import com.lorrafen.ads.AdNetwork

import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView
import io.bidmachine.banner.SimpleBannerListener
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Turns BidMachine callbacks into the result of the suspended loadBid. loadPending stays true
 * until a loaded banner is handed to an adapter, which tells failure and cancellation whether the
 * view is still owned here.
 */
class BidMachineBannerLoadListener(
    val fallbackPrice: Double,
    val loader: BidMachineBannerLoader,
    val placement: BannerContext,
    val startTime: Long,
    val placementId: String,
    val index: Int,
    val view: BannerView,
    val request: BannerRequest,
    val loadPending: AtomicBoolean,
    val continuation: CancellableContinuation<BidResult>
) : SimpleBannerListener() {
    override fun onAdLoadFailed(ad: BannerView, cause: BMError) {
        // While loadPending is true no adapter owns the view, so it is torn down here.
        if (loadPending.get()
        ) {
            view.setListener(null)
            view.destroy()
            PrefsFactory.removeFromParent(
                view,
                true
            )
        }
        val error = loader.loadError(
            placementId,
            cause.message
        )
        // Checking isActive avoids resuming a continuation that was already cancelled or resumed,
        // which would throw.
        if (continuation.isActive) {
            continuation.resume(error)
        }
    }

    override fun onAdLoaded(ad: BannerView) {
        // With no auction result the floor price passed in is used: a 0.5 floor and a null
        // AuctionResult give a price of 0.5, and the creative id is then null too.
        val price: Double
        val result: AuctionResult? = ad.getAuctionResult()
        if (result != null) {
            price = result.getPrice()
        } else {
            price = fallbackPrice
        }
        val requestData: AdRequestData = AdRequestData(
            loader.adType,
            placement.impressionId,
            price,
            startTime,
            System.currentTimeMillis(),
            AdNetwork.BIDMACHINE_POSTBID,
            placementId,
            ad.getAuctionResult()?.getCreativeId()
        )
        val adapter: BannerAdapter = BannerAdapter(
            view,
            requestData,
            AdLoadParams(
                requestData,
                index,
                placement.requestId,
                loader.config
            ),
            request
        )
        // Cleared only after the adapter owns the view, so a later cancellation leaves the view to
        // the adapter's destroy.
        loadPending.set(false)
        val response = loader.loadSuccess(placementId, price, adapter)
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }
}
