package ads.unity.banner

import app.ads.postbid.AdOutcome
import banner.overlay.AdContainer
import bidding.AdRequestParams
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import g3.FormatUtils
import impression.AdRequestData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import loading.AdLoadParams

/**
 * Turns a Unity banner's load callbacks into the result of [loader]'s load: a loaded banner is
 * handed to a [UnityBannerAdapter] (which takes the proxy over), a failure destroys the banner.
 * [timeoutMillis] is when the load started; [notFinished] stays true until an adapter owns the
 * banner.
 */
internal class BannerLoadCallback(
    private val loader: UnityBannerLoader,
    private val requestParams: AdRequestParams,
    private val priceFloor: FormatUtils,
    private val timeoutMillis: Long,
    private val adUnitId: String,
    private val frameType: Int,
    private val notFinished: AtomicBoolean,
    private val unityBannerView: BannerView,
    private val frameContainer: AdContainer,
    private val listenerProxy: ListenerProxy,
    private val continuation: CancellableContinuation<AdOutcome>,
) : BannerView.IListener {

    override fun onBannerLoaded(bannerAdView: BannerView) {
        val data = AdRequestData(
            loader.adType,
            requestParams.impressionId,
            priceFloor.value,
            timeoutMillis,
            System.currentTimeMillis(),
            loader.adNetwork,
            adUnitId,
            null
        )
        val params = AdLoadParams(data, frameType, requestParams.requestId, loader.adapterConfig)
        notFinished.set(false)
        val adapter = UnityBannerAdapter(unityBannerView, data, params, frameContainer, listenerProxy)
        val result = loader.loadSuccess(adUnitId, priceFloor.value, adapter)
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onBannerClick(bannerAdView: BannerView) = Unit

    override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
        if (notFinished.get()) {
            listenerProxy.listener = null
            unityBannerView.destroy()
        }
        val result = loader.loadError(adUnitId, errorInfo.errorMessage)
        if (continuation.isActive) continuation.resume(result)
    }
}
