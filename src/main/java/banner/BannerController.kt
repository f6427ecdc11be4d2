package banner

import activity.ActivityTracker
import adsutils.EnabledState
import adsutils.RetryStrategy
import android.os.Handler
import android.os.Looper
import android.view.View
import app.nativead.DispatchLambda
import appcontext.ContextSource
import banner.overlay.BannerContainerSnapshot
import bannerdi.BannerControllerDi
import bannerdi.BannerPostBidController
import bannerdi.BannerMediatorProvider.LoadedBanner
import bannerlog.BannerLog
import bannersize.BannerSizeProvider
import bannertracking.BannerTrackerImpl
import com.applovin.mediation.MaxAd
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.logging.Level

/**
 * The game's banner. [showBanner] puts it in the resumed activity's window at the position asked
 * (1 top, 2 bottom) and vertical offset, loaded through the post-bid controller's mediator, and
 * [hideBanner] takes it away; a banner that was hidden shows again at once when asked for the
 * same place. A failed load is tried again after the retry strategy's wait while the banner is
 * still asked for. While [enableToggle] is off no banner shows; turning it on again shows the
 * banner that was asked for last, unless it was hidden. All view work runs on the main thread.
 */
class BannerController(di: BannerControllerDi) {

    val config: Any = di.config

    val activityTracker: ActivityTracker = di.activityTracker

    val enableToggle: EnabledState = di.enabledState

    /**
     * Measures the banner's height for GetBannerHeight and for the container.
     */
    val heightCalculator: BannerSizeProvider = di.sizeProvider

    val contextSource: ContextSource = heightCalculator.contextSource

    val postBidController: BannerPostBidController = di.postBidController

    /**
     * The waits before a failed load is tried again, while the banner is still asked for.
     */
    val retry: RetryStrategy = di.retry

    val tracker = BannerTrackerImpl(
        BannerTrackerImpl.AdInfoFiller(),
        BannerTrackerImpl.CommonParams(contextSource),
        di.analytics
    )

    private val loadEventSubject = PublishSubject.create<Int>()

    private val impressionSubject = PublishSubject.create<MaxAd>()

    /**
     * Each load's state: [LOAD_STARTED], then [LOAD_SUCCEEDED] or [LOAD_FAILED].
     */
    val loadEvents: Observable<Int> = loadEventSubject

    /**
     * The mediator's ad each time a banner is shown.
     */
    val impressions: Observable<MaxAd> = impressionSubject

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * What the game asked to show last, null once it asked to hide.
     */
    private var request: Request? = null

    private var container: BannerContainerImpl? = null

    private var banner: LoadedBanner? = null

    private var loading = false

    private class Request(val placement: String, val position: Int, val verticalOffsetPx: Int)

    init {
        enableToggle.observe().skip(1).subscribe { enabled -> runOnMain { onEnabledChanged(enabled) } }
    }

    fun showBanner(placement: String, position: Int, verticalOffsetPx: Int) {
        runOnMain {
            request = Request(placement, position, verticalOffsetPx)
            DispatchLambda(11, this, placement).invoke()
            show()
        }
    }

    fun hideBanner() {
        runOnMain {
            request = null
            container?.containerView?.visibility = View.GONE
            log(Level.INFO) { "Hidden" }
        }
    }

    /**
     * The banner's height in pixels, measured on the resumed activity or else on the context
     * source's context.
     */
    fun getBannerHeight(): Int =
        heightCalculator.calculate(activityTracker.getResumedActivity() ?: contextSource.context, 0)

    private fun show() {
        val asked = request ?: return
        if (!enableToggle.isEnabled) {
            log(Level.INFO) { "Show skipped: disabled" }
            return
        }
        val activity = activityTracker.getResumedActivity()
        if (activity == null) {
            log(Level.INFO) { "Show skipped: no resumed activity" }
            return
        }
        val height = heightCalculator.calculate(activity, 0)
        var target = container
        val wanted = target?.let {
            BannerContainerSnapshot(activity.hashCode(), it.containerView.hashCode(), height, asked.verticalOffsetPx, asked.position)
        }
        if (target == null || target.snapshot() != wanted || !target.isAttached) {
            // The place changed: a new container, and a loaded banner moves over to it.
            target?.detach()
            target = BannerContainerImpl(activity, asked.position, asked.verticalOffsetPx, height)
            target.attach()
            container = target
            val loaded = banner
            if (loaded != null) {
                if (loaded.view.context === activity) {
                    (loaded.view.parent as android.view.ViewGroup?)?.removeView(loaded.view)
                    target.addBannerView(loaded.view)
                } else {
                    loaded.destroy()
                    banner = null
                }
            }
        }
        target.containerView.visibility = View.VISIBLE
        val loaded = banner
        if (loaded != null) {
            reveal(loaded)
        } else if (!loading) {
            load(target, asked.placement)
        }
    }

    private fun load(target: BannerContainerImpl, placement: String) {
        loading = true
        loadEventSubject.onNext(LOAD_STARTED)
        postBidController.load(target, placement) { loaded ->
            loading = false
            if (loaded == null) {
                loadEventSubject.onNext(LOAD_FAILED)
                val delay = retry.nextDelayMillis()
                log(Level.INFO) { "Retry in $delay ms" }
                mainHandler.postDelayed({ if (banner == null) show() }, delay)
                return@load
            }
            retry.reset()
            loadEventSubject.onNext(LOAD_SUCCEEDED)
            if (container !== target || !enableToggle.isEnabled) {
                // Asked elsewhere, or disabled, while it loaded.
                loaded.destroy()
                show()
                return@load
            }
            banner = loaded
            if (request != null) {
                reveal(loaded)
            }
        }
    }

    private fun reveal(loaded: LoadedBanner) {
        if (loaded.view.visibility == View.VISIBLE) return
        loaded.view.visibility = View.VISIBLE
        log(Level.INFO) { "Shown: ${request?.placement}" }
        impressionSubject.onNext(loaded.ad)
    }

    private fun onEnabledChanged(enabled: Boolean) {
        if (enabled) {
            show()
        } else {
            // Off, for example after the remove-ads purchase: the banner goes away for good.
            banner?.destroy()
            banner = null
            container?.detach()
            container = null
            log(Level.INFO) { "Disabled: banner removed" }
        }
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    private inline fun log(level: Level, message: () -> String) {
        val log = BannerLog.instance
        if (log.isEnabled) {
            log.logger.log(level, message())
        }
    }

    companion object {
        const val LOAD_STARTED = 0
        const val LOAD_SUCCEEDED = 1
        const val LOAD_FAILED = 2
    }
}
