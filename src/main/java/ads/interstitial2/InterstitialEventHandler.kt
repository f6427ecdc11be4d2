/*
 * Ends one Verve interstitial post-bid load through HyBid's load callbacks. The isLoading flag,
 * shared with the code that starts the load, lets only the first callback act. The continuation is
 * resumed only while it is still active, so a caller that was cancelled is never resumed. On
 * success the ad and its request data go into an adapter, which also gets the listener proxy. On
 * failure the proxy is detached and the ad is destroyed. Show callbacks do nothing here.
 */
package ads.interstitial2

import app.ads.interstitial.AdInterstitial
import app.ads.postbid.AdOutcome
import com.lorrafen.ads.AdNetwork
import g3.FormatUtils
import impression.AdRequestData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd
import postbid.BidContext

/**
 * Resumes one Verve (HyBid) post-bid interstitial load with its result, once, while [isLoading]:
 * the loaded ad as a [HyBidInterstitialAdapter], or the error's message (the ad is then destroyed).
 */
internal class InterstitialEventHandler(
    private val loader: VerveInterstitialLoader,
    private val request: BidContext,
    private val priceFloor: FormatUtils,
    private val requestTime: Long,
    private val zoneId: String,
    private val interstitial: HyBidInterstitialAd,
    private val proxyListener: ListenerProxy,
    private val isLoading: AtomicBoolean,
    private val continuation: CancellableContinuation<AdOutcome>
) : HyBidInterstitialAd.Listener {

    override fun onInterstitialLoaded() {
        // The flag is cleared before any work, so a later load or failure callback for this
        // request returns at once.
        if (!isLoading.compareAndSet(true, false)) return
        val data = AdRequestData(
            loader.adType,
            request.params,
            priceFloor.value,
            requestTime,
            System.currentTimeMillis(),
            AdNetwork.PUBNATIVE,
            zoneId
        )
        val adapter = HyBidInterstitialAdapter(data, AdInterstitial(data, true, null), interstitial, proxyListener)
        // Skipped when the waiting caller was cancelled in the meantime.
        if (continuation.isActive) {
            continuation.resume(loader.successResult(zoneId, priceFloor.value, adapter))
        }
    }

    override fun onInterstitialLoadFailed(error: Throwable?) {
        if (!isLoading.compareAndSet(true, false)) return
        // With the proxy's target cleared, any later callback from this ad is dropped.
        proxyListener.listener = null
        interstitial.destroy()
        if (continuation.isActive) {
            // A null error gives a null message.
            continuation.resume(loader.errorResult(zoneId, error?.message))
        }
    }

    override fun onInterstitialImpression() = Unit

    override fun onInterstitialDismissed() = Unit

    override fun onInterstitialClick() = Unit
}
