/*
 * Finishes one InMobi banner load: the SDK's failure or success callback becomes a loadError or
 * loadSuccess result from the adapter, which resumes the suspended fetch only while it is still
 * active. A shared destroyOnLoad flag starts true and decides whether the banner is destroyed;
 * success clears it, so the banner survives inside a BannerAdapter.
 */
package app.inmobi.banner

import app.adtypes.AdPrice as Price
import app.ads.bidmachine.BannerAdapter
import com.lorrafen.ads.AdNetwork
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import banner.overlay.AdContainer as ContainerView
import impression.AdRequestData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import loading.AdLoadParams
import bidding.AdRequestParams

class BannerLoadListener(
    private val adapter: InMobiBannerAdapter,
    private val request: AdRequestParams,
    private val placementId: Long,
    private val priceFloor: Price,
    private val loadStartMs: Long,
    private val priority: Int,
    private val destroyOnLoad: AtomicBoolean,
    private val banner: InMobiBanner,
    private val container: ContainerView,
    private val continuation: CancellableContinuation<Any>,
) : BannerAdEventListener() {

    override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        with(adapter) {
            // The banner is destroyed only while the flag is still set, so a banner that an
            // earlier success cleared is left alone.
            if (destroyOnLoad.get()) banner.destroy()
            val result = loadError(placementId.toString(), status.getMessage())
            // Resuming only while active skips a continuation that was cancelled or already
            // resumed.
            if (continuation.isActive) continuation.resume(result)
        }
    }

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
        with(adapter) {
            val parsed = AdRequestData(
                adType,
                request.impressionId,
                priceFloor,
                loadStartMs,
                System.currentTimeMillis(),
                AdNetwork.INMOBI_POSTBID,
                placementId.toString(),
                info.creativeID,
            )
            val loadParams = AdLoadParams(parsed, priority, request.requestId, metrics)

            // Clearing the flag before resuming keeps the loaded banner from being destroyed once
            // the BannerAdapter owns it.
            destroyOnLoad.set(false)
            val result = loadSuccess(
                placementId.toString(),
                priceFloor,
                BannerAdapter(banner, parsed, loadParams, this@BannerLoadListener.container),
            )
            if (continuation.isActive) continuation.resume(result)
        }
    }
}
