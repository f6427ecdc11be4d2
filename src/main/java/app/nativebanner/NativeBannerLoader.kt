/*
 * Requests one native ad for a given price floor and ad unit, and suspends until the platform
 * reports success or failure. Two callbacks share an AtomicBoolean and an AdListenerProxy: the
 * failure listener first occupies the proxy, and the loaded listener's view later replaces it.
 * Cancellation clears the proxy while the load is still pending. A missing ad unit, container or
 * banner position ends the call early with an error outcome, and no request is sent.
 */
package app.nativebanner

import listener.AdListenerProxy
import bidding.AdRequestParams
import bidding.BaseBidAdapter
import loaders.LoaderParams
import postbidlog.PostBidLog as AdMobLog
import app.ads.banner.config.BannerConfig as AdMetrics
import g3.FormatUtils as Price
import app.ads.postbid.AdOutcome as AdResult
import postbid.BidContext
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine

/** AdMob AD Loader. */
internal class NativeBannerLoader(
    params: LoaderParams
) : BaseBidAdapter(params.viewHelper as ConfigHolder, params.settings()) {

    /**
     * Banner config read once from the loader params and passed into the load data of each loaded
     * ad.
     */
    val adConfig: AdMetrics = params.adMetrics()

    suspend fun loadAd(
        adUnit: Pair<Price, String>?,
        bidContext: BidContext,
        timestamp: Long
    ): AdResult {
        val requestParams = bidContext as AdRequestParams
        // A null pair means no ad unit was chosen, so the call returns an error with an empty unit
        // id.
        adUnit ?: return loadError("", "Unable to serve ad due to missing adUnit.")

        val priceFloor = adUnit.first
        val adUnitId = adUnit.second
        val log = AdMobLog.log
        val level = Level.CONFIG
        if (log.enabled) {
            log.logger.log(
                level,
                "[AdMobNativeBanner] process request with priceFloor ${priceFloor.formatUsd()} & adUnit: $adUnitId"
            )
        }

        // The container and its position must both be present, since the loaded view is laid out
        // inside that container at that position.
        val container = adContainer ?: return loadError("", "Not registered.")
        val bannerPosition = container.bannerPosition ?: return loadError("", "Not registered.")

        val context = container.context

        return suspendCancellableCoroutine { continuation ->
            val loadPending = AtomicBoolean(true)
            val adListenerProxy = AdListenerProxy()
            adListenerProxy.delegate = AdLoadFailureListener(
                this@NativeBannerLoader,
                loadPending,
                adListenerProxy,
                adUnitId,
                continuation
            )
            val nativeListener = NativeAdLoadedListener(
                continuation,
                this@NativeBannerLoader,
                requestParams,
                priceFloor,
                timestamp,
                adUnitId,
                bannerPosition,
                loadPending,
                container,
                adListenerProxy
            )
            // Top-left AdChoices placement and a single image are requested. Ad events go through
            // the proxy, so their receiver can be swapped or cleared later.
            val adLoader = AdLoader.Builder(context, adUnitId)
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setRequestMultipleImages(false)
                        .build()
                )
                .forNativeAd(nativeListener)
                .withAdListener(adListenerProxy)
                .build()

            // Registered before loadAd, so a cancellation at any point of the load is covered.
            continuation.invokeOnCancellation {
                if (loadPending.get()) {
                    adListenerProxy.delegate = null
                }
            }

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
