package banner

import ads2.AdsManager
import adsconfig.ConfigSource
import adsettings.AdsSettingsImpl
import adsmodule.AdsDependencies
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.mediation.MediationConfigMapper
import app.network.ConnectionManager
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.ads.unity.AdsPlugin
import example.launcher
import example.startApp
import facade.AdsFacadeImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.ServiceRegistry
import remoteconfig.RemoteConfig
import remoteconfig.RemoteInput
import time.AppCalendar

/**
 * The game's banner jobs on the running app, with the ads manager built as AdsInit builds it from
 * a remote config that has the banner's placement and MAX's banner unit.
 */
@RunWith(RobolectricTestRunner::class)
class BannerJobsTest {

    private fun banner(): BannerController {
        val application = launcher!!.get().application
        val services = ServiceRegistry.instance.get() as ServiceRegistry
        val remote = RemoteConfig(
            banner = RemoteConfig.Format(placements = listOf("main")),
            networks = RemoteConfig.Networks(max = RemoteConfig.Max(RemoteConfig.MaxSettings(bannerAdUnitId = "banner-unit")))
        )
        val config = MediationConfigMapper().map(RemoteInput(remote))
        val dependencies = AdsDependencies(
            application, AdsSettingsImpl(application), AppCalendar(), services.sessionTracker(), services.activityTracker,
            services.appStateTracker, AdsFacadeImpl(application), null, null, ConnectionManager.FACTORY.get(application),
            services.appStateTracker, null, null, null
        )
        return AdsManager(dependencies, ConfigSource(config), config, LinkedHashMap()).bannerController as BannerController
    }

    /** The banner view on screen in the launcher's window, laid out. */
    private fun shown(): MaxAdView? {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): MaxAdView? = if (view.visibility != View.VISIBLE) null else when (view) {
            is MaxAdView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(launcher!!.get().window.decorView)
    }

    /** How far below the top of the activity's content [view] is. */
    private fun top(view: View): Int {
        val content = launcher!!.get().findViewById<View>(android.R.id.content)!!
        return IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { content.getLocationInWindow(it) }[1]
    }

    @Test
    fun heightIsZeroBeforeAdsInitThenTheCalculators() {
        startApp()
        assertEquals(0, AdsPlugin.GetBannerHeight())
        val controller = banner()
        val phone = Math.round(50 * launcher!!.get().resources.displayMetrics.density)
        assertEquals(phone, controller.getBannerHeight())
        assertEquals(30, controller.heightCalculator.calculate(launcher!!.get(), 30))
    }

    @Test
    fun showsAtTheBottomThenAtTheTopWithTheOffset() {
        startApp()
        val controller = banner()
        controller.showBanner("main", 2, 0)
        val bottom = shown()!!
        assertEquals("banner-unit", bottom.adUnitId)
        assertEquals(launcher!!.get().findViewById<View>(android.R.id.content)!!.height, top(bottom) + bottom.height)
        controller.showBanner("main", 1, 40)
        assertEquals(40, top(shown()!!))
    }

    @Test
    fun hideRemovesTheBanner() {
        startApp()
        val controller = banner()
        controller.showBanner("main", 2, 0)
        shown()!!
        controller.hideBanner()
        assertNull(shown())
    }

    @Test
    fun disabledShowsNothingUntilEnabled() {
        startApp()
        val controller = banner()
        controller.enableToggle.setEnabled(false)
        controller.showBanner("main", 2, 0)
        assertNull(shown())
        controller.enableToggle.setEnabled(true)
        shown()!!
    }
}
