package bannerdi

import android.view.View
import android.widget.FrameLayout
import app.bidding.max.MaxBannerView
import banner.BannerContainerImpl
import bannerlog.BannerLog
import bannersize.BannerSizeProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import java.util.logging.Level
import maxunit.MaxAdUnit
import mediator.MediatorManager
import mediatorbanner.MediatorBannerProvider

/**
 * The mediator's (AppLovin MAX) banner source: a MaxBannerView bound to the config's banner unit, the
 * leaderboard on a tablet and the phone banner otherwise, filling the container. The view loads
 * once (no auto refresh) and answers with the loaded banner or null.
 */
class BannerMediatorProvider(
    val eventLogger: Any,
    val sizeProvider: BannerSizeProvider,
    val mediatorBannerProvider: Any
) {

    /**
     * A loaded banner: its view, which is in the container, and the mediator's ad.
     */
    class LoadedBanner(val view: MaxBannerView, val ad: MaxAd) {
        fun destroy() {
            view.loaded.set(false)
            (view.parent as FrameLayout?)?.removeView(view)
            view.destroy()
        }
    }

    /**
     * Starts a load for [placement] into [container] and calls [onResult] on the main thread once
     * it ends. The view stays hidden until the controller shows it.
     */
    fun load(container: BannerContainerImpl, placement: String, onResult: (LoadedBanner?) -> Unit) {
        val activity = container.activity
        val format = if (sizeProvider.isTablet(activity)) MaxAdFormat.LEADER else MaxAdFormat.BANNER
        // The unit is the MAX banner unit of the config in effect; the view is taken for this load
        // until it is destroyed.
        val unit = ((mediatorBannerProvider as MediatorBannerProvider).mediatorManager as MediatorManager).config.bannerSettings.adUnitId
        val view = MaxBannerView(MaxAdUnit(unit), format, activity)
        view.loaded.set(true)
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        view.setExtraParameter("disable_auto_retries", "true")
        view.setExtraParameter("disable_precache", "true")
        if (format == MaxAdFormat.BANNER) {
            view.setExtraParameter("force_banner", "true")
        }
        view.stopAutoRefresh()
        view.visibility = View.GONE
        container.loaderNum++
        container.addBannerView(view)
        log(Level.FINE) { "Load started: $placement (${format.label})" }
        view.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                log(Level.INFO) { "Loaded: ${ad.networkName} for $placement" }
                onResult(LoadedBanner(view, ad))
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                log(Level.WARNING) { "Load failed: $adUnitId: ${error.message}" }
                container.containerView.removeView(view)
                view.destroy()
                onResult(null)
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
                log(Level.FINE) { "Clicked: $placement" }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })
        view.loadAd()
    }

    private inline fun log(level: Level, message: () -> String) {
        val log = BannerLog.instance
        if (log.isEnabled) {
            log.logger.log(level, message())
        }
    }
}
