/*
 * Handles a loaded native ad: it records request and load timing, marks the load as no longer
 * pending, wraps the ad in a NativeBannerView and resumes the waiting coroutine with a success
 * outcome. The loader serves as receiver for its ad type, network, config and result builders. If
 * the coroutine has ended, either before or after the view is built, the ad or the view is
 * destroyed instead of being handed out.
 */
package app.nativebanner

import impression.AdRequestData as AdData
import listener.AdListenerProxy
import loading.AdLoadParams
import bidding.AdRequestParams
import g3.FormatUtils as Price
import app.ads.postbid.AdOutcome as AdResult
import banner.overlay.AdContainer
import banner.overlay.BannerPosition
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class NativeAdLoadedListener(
    private val continuation: CancellableContinuation<AdResult>,
    private val owner: NativeBannerLoader,
    private val request: AdRequestParams,
    private val priceFloor: Price,
    private val requestTime: Long,
    private val adUnitId: String,
    private val bannerPosition: BannerPosition,
    private val loadPending: AtomicBoolean,
    private val bannerContainer: AdContainer,
    private val adListenerProxy: AdListenerProxy
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A cancelled or finished request leaves this ad with no owner, so it is released at once.
        if (!continuation.isActive) {
            nativeAd.destroy()
            return
        }

        with(owner) {
            val loadTime = System.currentTimeMillis()
            val responseInfo = nativeAd.responseInfo
            // Request time comes from the caller's timestamp and load time from now, so the two
            // bracket the network wait.
            val loadedAdData = AdData(
                adSlot = adType,
                request = request.impressionId,
                priceFloorUsd = priceFloor,
                requestTimeMillis = requestTime,
                loadTimeMillis = loadTime,
                network = adNetwork,
                adUnitId = adUnitId,
                requestId = responseInfo?.responseId
            )

            val adData = AdLoadParams(
                loadedAdData,
                bannerPosition,
                request.requestId,
                adConfig
            )
            // Cleared before the view is built, so failure and cancellation handlers stop clearing
            // the proxy delegate that the new view takes over in its init.
            loadPending.set(false)
            val nativeBannerConfig = (adConfigSource as ConfigHolder).configManager.getConfig().nativeBannerConfig

            val nativeAdInner = NativeBannerView(
                nativeBannerConfig.template,
                loadedAdData,
                adData,
                bannerContainer,
                nativeAd,
                adListenerProxy,
                nativeBannerConfig.useFullWidth
            )

            // The success outcome carries the numeric floor value with the ad unit and the ready
            // view.
            val result = loadSuccess(adUnitId, priceFloor.value, nativeAdInner)
            // Destroying the view after a late cancellation also destroys the native ad and clears
            // the proxy delegate.
            if (continuation.isActive) continuation.resume(result) else nativeAdInner.destroy()
        }
    }
}
