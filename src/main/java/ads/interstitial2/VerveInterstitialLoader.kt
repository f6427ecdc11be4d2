package ads.interstitial2

import ads.adapter.AdapterFactory
import ads.bid.BidContext
import ads.mediation.Ad
import ads.mediation.InterstitialBidContext
import ads.mediation.MediatedInterstitialLoader
import ads.price.Price
import ads.verve.VerveConfig
import ads.verve.logging.VerveLog
import ads.verve.network.VerveNetworkSettings
import config.provider.ConfigProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class VerveInterstitialLoader(factory: AdapterFactory) :
    MediatedInterstitialLoader<VerveConfig>(factory.config as VerveConfig, factory.getAppLovinMax(), 0) {

    private val serviceContext = factory.context
    private val networkId =
        (((factory.config as VerveConfig).providerConfig as ConfigProvider).get() as VerveNetworkSettings).appToken

    override suspend fun loadAd(adUnit: Pair<Price, String>?, bidContext: BidContext, adRequestTime: Long): Ad {
        val params = bidContext as InterstitialBidContext
        // A missing ad unit fails at once, before any SDK object is created.
        if (adUnit == null) {
            return loadError("", "Unable to serve ad due to missing adUnit.")
        }
        val priceFloor = adUnit.first
        val zoneId = adUnit.second

        if (VerveLog.isEnabled) {
            VerveLog.logger.log(
                Level.CONFIG,
                "[VerveInterstitial] process request with priceFloor $priceFloor & zoneId: $zoneId"
            )
        }

        // Passed to the event handler and cleared on cancellation, so both sides see whether the
        // request is still pending.
        val isLoading = AtomicBoolean(true)
        val proxyListener = ListenerProxy()
        // The application context keeps the ad from holding on to the requesting screen.
        val interstitial = HyBidInterstitialAd(params.context.applicationContext, networkId, zoneId, proxyListener)
        interstitial.setMediation(false)
        return suspendCancellableCoroutine { continuation ->
            proxyListener.listener = InterstitialEventHandler(
                this,
                params,
                priceFloor,
                adRequestTime,
                zoneId,
                interstitial,
                proxyListener,
                isLoading,
                continuation
            )
            // On cancellation the listener is detached before the ad is destroyed, so no callback
            // reaches the cancelled continuation through this proxy.
            continuation.invokeOnCancellation {
                isLoading.set(false)
                proxyListener.listener = null
                interstitial.destroy()
            }
            // Loading starts only after the handler and cancellation hook are set, so even an
            // immediate callback finds them.
            interstitial.load()
        }
    }

}
