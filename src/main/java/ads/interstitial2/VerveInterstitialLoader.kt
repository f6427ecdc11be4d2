/*
 * Loads a HyBid interstitial for one post-bid request and suspends until the load settles. The ad
 * is built around a ListenerProxy. Its listener becomes an InterstitialEventHandler that holds the
 * continuation, the price floor and a shared isLoading flag. Cancellation clears that flag,
 * detaches the listener and destroys the ad.
 */
package ads.interstitial2

import di.PostBidAdapterDi as AdapterFactory
import postbid.BidContext
import app.ads.postbid.AdOutcome as Ad
import postbid.BidContext as InterstitialBidContext
import adloader.AdLoaderBase as MediatedInterstitialLoader
import g3.FormatUtils as Price
import pubnativeads.PubnativePostBid as VerveConfig
import interstitiallog.InterstitialLog as VerveLog
import app.ads.pubnative.PubNativeConfig as VerveNetworkSettings
import providers.NetworkProvider as ConfigProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class VerveInterstitialLoader(factory: AdapterFactory) :
    MediatedInterstitialLoader(factory.provider as VerveConfig, factory.calendar(), 0) {

    private val serviceContext = factory.context
    /**
     * Read once at construction through a chain of casts, so a provider or config of another type
     * throws ClassCastException here.
     */
    private val networkId =
        (((factory.provider as VerveConfig).provider as ConfigProvider).config as VerveNetworkSettings).appToken

    override suspend fun processRequest(adUnit: Pair<Price, *>?, bidContext: BidContext, adRequestTime: Long): Ad {
        val params = bidContext as InterstitialBidContext
        // A missing ad unit ends the request at once with an error result, and no ad is created.
        if (adUnit == null) {
            return errorResult("", "Unable to serve ad due to missing adUnit.")
        }
        val priceFloor = adUnit.first
        // The second pair element must be a String zone id; any other type throws
        // ClassCastException.
        val zoneId = adUnit.second as String

        if (VerveLog.isEnabled) {
            VerveLog.logger.log(
                Level.CONFIG,
                "[VerveInterstitial] process request with priceFloor $priceFloor & zoneId: $zoneId"
            )
        }

        val isLoading = AtomicBoolean(true)
        val proxyListener = ListenerProxy()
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
            continuation.invokeOnCancellation {
                isLoading.set(false)
                proxyListener.listener = null
                interstitial.destroy()
            }
            // Load starts last, after the listener and the cancellation hook are installed, so no
            // callback can arrive before its handler exists.
            interstitial.load()
        }
    }

}
