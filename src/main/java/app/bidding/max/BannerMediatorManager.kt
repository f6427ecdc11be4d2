/*
 * Keeps a pool of MAX banner views inside a registered container and turns each request into a
 * suspending load. register fills the pool, and requestAd claims a free view, swapping it for a
 * new one if the selected ad unit changed. requestAd then attaches revenue and load callbacks,
 * sets Amazon bid and ceiling extras, and calls loadAd on the main thread. A view goes back to the
 * pool when its loaded flag is cleared by cancellation, load failure or MaxBannerAd.destroy.
 * unregister destroys every view, and register must run again before requests succeed.
 */
package app.bidding.max

import adplacement.Placement
import adtype.AdProvider
import adtype.AdSlotConfig as AdType
import maxunit.MaxAdUnit as AdUnit
import android.app.Activity
import android.widget.FrameLayout
import banner.BannerContainer
import banner.BannerContainerImpl
import bidparams.BidParams
import priceceiling.PriceCeiling
import priceceiling.PriceCeilingImpl
import com.applovin.mediation.MaxAdFormat
import com.moloco.sdk.internal.publisher.nativead.q_2
import time.Clock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import loading.AdRequestParams
import loading.LoadFail
import log.MediatorLog
import app.ads.max.MaxConfig
import maxsdk.MaxWrapper
import mediator.BannerMediatorDi
import network.BaseNetworkWrapper
import T5.BiddingSettings.PriceFloor
import app.coroutines.Scopes as AdsScopes
import util.AdUtils

class BannerMediatorManager(di: BannerMediatorDi) {

    val tracker: MaxWrapper = di.maxWrapper

    /**
     * This is the number of views prefillViews adds each time it runs.
     */
    val maxViews: Int = 2

    val clock: Clock = di.commonDi.clock

    val pool = di.commonDi.pool

    val adLimiter = di.commonDi.adLimiter

    val adapterWrapper: AmazonMaxAd = di.amazonLoader

    val unitSelector = di.commonDi.unitSelector

    val priceCeiling: PriceCeiling = di.priceCeiling

    /**
     * Set by register and cleared by unregister; requestAd casts it to BannerContainerImpl.
     */
    var listener: BannerContainer? = null

    var initialized: Boolean = false

    val sdkReadyFlow
        get() = (tracker as BaseNetworkWrapper<*>).readyState

    val isSdkReady: Boolean
        get() = (tracker as BaseNetworkWrapper<*>).isInitialized

    val isAllowed: Boolean
        get() = isSdkReady && ((tracker as BaseNetworkWrapper<*>).config as MaxConfig).bannerSettings.isEnabled

    /**
     * Each view's loaded flag marks it as in use: true means a request or a shown banner owns it.
     */
    val views: ArrayList<MaxBannerView> = ArrayList<MaxBannerView>()

    suspend fun requestAd(
        placement: Placement,
        adInfo: AdRequestParams,
        priceFloor: PriceFloor
    ): Any {
        // Taken before any check; it is the load timestamp for both the load callback and the
        // revenue listener.
        val currentTime = clock.currentTimeMillis()

        val config = ((tracker as BaseNetworkWrapper<*>).config as MaxConfig).bannerSettings
        // The first failing check decides the message; for example, a ready SDK with banners
        // disabled gives "Disabled.".
        if (!isSdkReady) {
            return LoadFail("Not initialized.")
        }
        if (!config.isEnabled) {
            return LoadFail("Disabled.")
        }
        if (!isAllowed) {
            return LoadFail("Limited.")
        }

        if (!initialized) {
            return LoadFail("Not registered.")
        }

        val manager = listener ?: return LoadFail("Not registered.")
        val container = manager as BannerContainerImpl
        val loaderNum = container.loaderNum
        // A loaderNum of 0 is treated as unregistered; otherwise it is passed into the callback
        // and from there into AdUnitData.
        if (loaderNum == 0) {
            return LoadFail("Not registered.")
        }

        var selectedUnit = unitSelector.adUnit

        // Falls back to the unit for the current size; if that is also null, no view is claimed
        // and the result is "No Loader.".
        if (selectedUnit == null) {
            selectedUnit = unitSelector.currentSize().let { unitSelector.adUnitFor(it) }
        }

        var adView: MaxBannerView? = null

        if (selectedUnit != null) {
            // A null activity also ends in "No Loader.".
            val activity = AdUtils.findActivity(container.context)

            if (activity != null) {
                // Fills the pool lazily, for example when register found no ad unit and left the
                // pool empty.
                if (views.isEmpty()) {
                    prefillViews(activity, manager, selectedUnit)
                }

                // getAndSet(true) returns the old value, so busy views are skipped and the first
                // free one is marked busy in the same step; if all views are busy the result is
                // null.
                adView = views.find { !it.loaded.getAndSet(true) }

                if (adView != null) {
                    // The stale view leaves both the pool and the container and is destroyed, and
                    // a new view for the selected unit takes its place, so the pool size stays the
                    // same.
                    if (adView.adUnit != selectedUnit) {
                        views.remove(adView)
                        container.containerView.removeView(adView)
                        adView.setRequestListener(null)
                        adView.destroy()

                        adView = createBannerView(activity, selectedUnit)
                        views.add(adView)
                        container.addBannerView(adView)
                        adView.loaded.set(true)
                        with(MediatorLog.logger) {
                            if (isEnabled) {
                                javaLogger.log(
                                    Level.CONFIG,
                                    "[MaxBannerMediatorManager] adUnits are not equal: new view created for $selectedUnit"
                                )
                            }
                        }
                    } else {
                        with(MediatorLog.logger) {
                            if (isEnabled) {
                                javaLogger.log(
                                    Level.FINE,
                                    "[MaxBannerMediatorManager] adUnit wasn't changed: using banner view from pool"
                                )
                            }
                        }
                    }
                }
            }
        }

        val bannerView = adView ?: return LoadFail("No Loader.")

        return suspendCancellableCoroutine<Any> { continuation ->
            val loaded = AtomicBoolean(true)

            bannerView.setRevenueListener(
                MaxRevenueListener(this@BannerMediatorManager, placement, currentTime, adInfo, priceFloor)
            )

            val listener = MaxBannerLoadCallback(
                placement, currentTime, this@BannerMediatorManager, adInfo, loaderNum, priceFloor, bannerView, loaded, continuation
            )

            bannerView.setListener(listener)

            continuation.invokeOnCancellation {
                // If the load already finished, the flag is false and the banner's listeners are
                // left alone.
                if (loaded.getAndSet(false)) {
                    bannerView.setListener(null)
                    bannerView.setRevenueListener(null)
                    bannerView.loaded.set(false)
                }
            }

            // Runs in the app scope, so it is not cancelled along with the continuation. All
            // extras are set before loadAd; a null bid leaves the local extra unset.
            AdsScopes.appScope.launch {
                adapterWrapper.loadBid()?.let { bid ->
                    val parameter = BidParams.toExtraParameter(bid)
                    bannerView.setLocalExtraParameter(parameter.first, parameter.second)
                }
                (priceCeiling as PriceCeilingImpl).getCeiling(AdType.BANNER)
                    .onSuccess { ceiling -> bannerView.setExtraParameter("mCv4b", ceiling.toString()) }
                    .onFailure { bannerView.setExtraParameter("mCv4b", null) }

                // A null auction id passes null.
                bannerView.setExtraParameter("jC7Fp", adInfo.auctionInfo.auctionId?.toB64())

                // The bid and ceiling lookups run in AdsScopes.appScope, and only loadAd is switched
                // to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    bannerView.loadAd()
                }
            }
        }
    }

    /**
     * Appends maxViews new views to both the pool and the container without checking the pool's
     * current size.
     */
    fun prefillViews(
        activity: Activity,
        manager: BannerContainer,
        selectedUnit: AdUnit,
    ) {
        repeat(maxViews) {
            val adView = createBannerView(activity, selectedUnit)

            views.add(adView)

            (manager as BannerContainerImpl).addBannerView(adView)
        }
    }

    fun createBannerView(
        activity: Activity,
        selectedUnit: AdUnit,
    ): MaxBannerView {
        // When q_2.q1(activity) is true the format is LEADER; when false it is BANNER and
        // force_banner is added below.
        val adaptiveBanner = if (q_2.q1(activity)) MaxAdFormat.LEADER else MaxAdFormat.BANNER

        return MaxBannerView(selectedUnit, adaptiveBanner, activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            setExtraParameter("disable_auto_retries", "true")
            setExtraParameter("disable_precache", "true")

            if (!q_2.q1(activity)) {
                setExtraParameter("force_banner", "true")
            }

            ((tracker as BaseNetworkWrapper<*>).config as MaxConfig).applovinParameters
                .forEach { (key, value) -> setExtraParameter(key, value) }

            if (adLimiter.isEnabled(AdProvider.MEDIATOR)) {
                setExtraParameter("adaptive_banner", "true")
            }

            setRequestListener { adUnitId ->
                with(MediatorLog.logger) {
                    if (isEnabled) {
                        javaLogger.log(Level.FINE, "[MaxBannerMediatorManager] request started for $adUnitId")
                    }
                }
            }

            // With auto-refresh stopped, a load happens only when requestAd calls loadAd.
            stopAutoRefresh()
        }
    }

    fun register(activity: Activity, manager: BannerContainer) {
        // A second call is ignored and the first container is kept.
        if (initialized) {
            with(MediatorLog.logger) {
                if (isEnabled) {
                    javaLogger.log(Level.WARNING, "MediatorManager already registered")
                }
            }
            return
        }

        listener = manager

        var selectedUnit = unitSelector.adUnit

        if (selectedUnit == null) {
            selectedUnit = unitSelector.currentSize().let { unitSelector.adUnitFor(it) }
        }

        // With no resolvable unit the pool stays empty but initialized still becomes true, and
        // requestAd fills the pool later.
        selectedUnit?.let {
            prefillViews(activity, manager, it)
        }

        initialized = true
    }

    fun unregister() {
        initialized = false

        // Views are removed from the container while listener is still set, so listener is cleared
        // only after this loop.
        views.forEach { adView ->
            listener?.let {
                (it as BannerContainerImpl).containerView.removeView(adView)
            }
            adView.setRequestListener(null)
            adView.destroy()
        }

        listener = null

        views.clear()
    }
}
