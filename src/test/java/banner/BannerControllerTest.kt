/*
 * Builds a BannerController on a Robolectric activity. It uses real size, mediator and post-bid
 * parts, and Any() fills each dependency that these tests don't reach. The first test checks the
 * banner's height and frame, hiding and re-showing, moving it to another position, and turning ads
 * off and on. The second uses a blank unit id so every load fails, and checks that retries stop
 * once the banner is hidden. In both, loadEvents is expected to give 0 and then 1 for a load that
 * fills, and 0 and then 2 for one that fails.
 */
package banner

import activity.ActivityTracker
import adsutils.EnabledState
import adsutils.RetryStrategy
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import appcontext.ContextSource
import bannerdi.BannerControllerDi
import bannerdi.BannerMediatorProvider
import bannerdi.BannerPostBidController
import bannermetrics.BannerMetrics
import bannertimer.BannerTimer
import core.ControllerParams
import postbidprovider.PostBidProviderResolver
import bannersize.BannerSizeProvider
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.MaxAd
import java.util.logging.Logger
import logging.LogWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.ads.max.MaxConfig
import core.ProviderDependencies
import infoprovider.InfoSource
import mediator.MediatorManager
import mediatorbanner.MediatorBannerProvider
import mediatorinit.MediatorInitializer
import session.BannerSettings
import time.AppCalendar

@RunWith(RobolectricTestRunner::class)
class BannerControllerTest {

    /** The mediator's side with MAX's banner [unit]. */
    private fun mediator(unit: String) = MediatorBannerProvider(Any(), Any(), AppCalendar(), Any(),
        MediatorManager(MaxConfig(bannerSettings = BannerSettings(true, unit)), MediatorInitializer(InfoSource(3)), ProviderDependencies()), Any(), null)

    @Test
    fun showsLoadsHidesAndDisables() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as Application
        val tracker = object : ActivityTracker { override fun currentActivity(): Activity? = activity }
        val size = BannerSizeProvider(Any(), app.resources, ContextSource(app, 3))
        val controllerParams = ControllerParams()
        controllerParams.bannerProvider = BannerMediatorProvider(Any(), size, mediator("main"))
        val resolver = PostBidProviderResolver(Any(), controllerParams, Any())
        val metrics = BannerMetrics()
        val postBid = BannerPostBidController(AppCalendar(), Any(), Any(), resolver, Any(), Any(), size, BannerTimer(AppCalendar()), Any(), metrics)
        val enabled = EnabledState(true, LogWrapper(Logger.getLogger("t")))
        // The retry strategy's single delay of 1000 ms is the delay that the second test waits
        // out. Passing the EnabledState here lets the test toggle ads on the controller.
        val di = BannerControllerDi(null, Any(), tracker, Any(), Any(), Any(), Any(), Any(), Any(), RetryStrategy(listOf(1000L), null, null), enabled, null, size, postBid, Any(), Any(), Any(), Any())
        val controller = BannerController(di)
        val shown = ArrayList<MaxAd>()
        val loads = ArrayList<Int>()
        controller.impressions.subscribe { shown.add(it) }
        controller.loadEvents.subscribe { loads.add(it) }
        val density = activity.resources.displayMetrics.density
        // The banner height is 50 dp in pixels, rounded: 50 at density 1 and 100 at density 2.
        assertEquals(Math.round(50 * density), controller.getBannerHeight())
        // The calculator is expected to return the value it is given.
        assertEquals(20, controller.heightCalculator.calculate(activity, 20))

        controller.showBanner("main", 2, 10)
        // Idling runs the posted main-thread work, which adds the frame and finishes the load.
        shadowOf(Looper.getMainLooper()).idle()
        val content: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The banner's frame is taken as the last child added to the content view.
        val frame = content.getChildAt(content.childCount - 1) as FrameLayout
        val params = frame.layoutParams as FrameLayout.LayoutParams
        assertEquals(10, params.bottomMargin)
        assertEquals(Math.round(50 * density), params.height)
        val view = frame.getChildAt(0) as MaxAdView
        assertEquals(View.VISIBLE, view.visibility)
        // Exactly one load starts and fills, and it gives one impression for unit "main".
        assertEquals(listOf(0, 1), loads)
        assertEquals(1, metrics.filled)
        assertEquals(1, shown.size)
        assertEquals("main", shown[0].adUnitId)

        controller.hideBanner()
        assertEquals(View.GONE, frame.visibility)
        // Showing again at the same position only makes the frame visible again; no new impression
        // is expected.
        controller.showBanner("main", 2, 10)
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(1, shown.size)

        // A different second argument gives a new frame: the old one is detached and the same
        // MaxAdView is moved into the new one.
        controller.showBanner("main", 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(frame.parent)
        val top = content.getChildAt(content.childCount - 1) as FrameLayout
        assertEquals(view, top.getChildAt(0))

        // Disabling detaches the frame at once. A show while disabled gives no impression, and
        // enabling again loads and shows a second impression.
        enabled.setEnabled(false)
        assertNull(top.parent)
        controller.showBanner("main", 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shown.size)
        enabled.setEnabled(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shown.size)
        assertNotNull(content.getChildAt(content.childCount - 1) as FrameLayout)
    }

    @Test
    fun failedLoadIsTriedAgainWhileAsked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as Application
        val tracker = object : ActivityTracker { override fun currentActivity(): Activity? = activity }
        val size = BannerSizeProvider(Any(), app.resources, ContextSource(app, 3))
        val controllerParams = ControllerParams()
        controllerParams.bannerProvider = BannerMediatorProvider(Any(), size, mediator(" "))
        val postBid = BannerPostBidController(AppCalendar(), Any(), Any(), PostBidProviderResolver(Any(), controllerParams, Any()), Any(), Any(), size, BannerTimer(AppCalendar()), Any(), BannerMetrics())
        val enabled = EnabledState(true, LogWrapper(Logger.getLogger("t")))
        val retry = RetryStrategy(listOf(1000L), null, null)
        val controller = BannerController(BannerControllerDi(null, Any(), tracker, Any(), Any(), Any(), Any(), Any(), Any(), retry, enabled, null, size, postBid, Any(), Any(), Any(), Any()))
        val loads = ArrayList<Int>()
        controller.loadEvents.subscribe { loads.add(it) }

        // The blank unit id makes the first load fail.
        controller.showBanner("main", 2, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 2), loads)
        // After the 1000 ms retry delay, a second attempt runs and fails in the same way.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        assertEquals(listOf(0, 2, 0, 2), loads)
        controller.hideBanner()
        // After hideBanner, a further 5000 ms brings no more loads, so retries run only while the
        // banner is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000))
        assertEquals(4, loads.size)
    }
}
