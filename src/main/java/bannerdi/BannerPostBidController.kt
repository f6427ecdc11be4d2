package bannerdi

import banner.BannerContainerImpl
import bannerdi.BannerMediatorProvider.LoadedBanner
import bannerlog.BannerLog
import bannermetrics.BannerMetrics
import bannersize.BannerSizeProvider
import bannertimer.BannerTimer
import java.util.logging.Level
import postbidprovider.PostBidProviderResolver
import time.AppCalendar

/**
 * Runs the banner's post-bid loads: each goes to the source that the resolver picks (the
 * mediator), timed by the timer and counted in the metrics.
 */
class BannerPostBidController(
    val calendar: AppCalendar,
    val adsSettings: Any,
    val config: Any,
    val postBidResolver: PostBidProviderResolver,
    val postBid: Any,
    val bidCache: Any,
    val sizeProvider: BannerSizeProvider,
    val timer: BannerTimer,
    val postBidManager: Any,
    val metrics: BannerMetrics
) {

    /**
     * Starts a load for [placement] into [container] and calls [onResult] on the main thread once
     * it ends. The banner's view stays hidden until the controller shows it.
     */
    fun load(container: BannerContainerImpl, placement: String, onResult: (LoadedBanner?) -> Unit) {
        timer.start()
        postBidResolver.mediator().load(container, placement) { loaded ->
            metrics.onLoadFinished(loaded != null, timer.elapsed())
            log(Level.FINE) { "Load finished in ${metrics.lastLoadMillis} ms (${metrics.filled} of ${metrics.loads} filled)" }
            onResult(loaded)
        }
    }

    private inline fun log(level: Level, message: () -> String) {
        val log = BannerLog.instance
        if (log.isEnabled) {
            log.logger.log(level, message())
        }
    }
}
