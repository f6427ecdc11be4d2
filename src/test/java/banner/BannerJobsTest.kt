package banner

import ads.AdsConfig as SdkConfig
import ads2.AdsManager
import adsconfig.ConfigSource
import adsettings.AdsSettingsImpl
import adsmodule.AdsDependencies
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.network.ConnectionManager
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.ads.unity.AdsPlugin
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import example.launcher
import example.startApp
import facade.AdsFacadeImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.ServiceRegistry
import time.AppCalendar

/**
 * The game's banner jobs on the running app, with the ads config that the config server gives: the
 * banner's placement and MAX's banner unit. Past the plug-in's test, the ads manager is built as
 * AdsInit builds it.
 */
@RunWith(RobolectricTestRunner::class)
class BannerJobsTest {

    private fun banner(): BannerController {
        val application = launcher!!.get().application
        val services = ServiceRegistry.instance.get() as ServiceRegistry
        val config = AdsFacadeImpl.mapConfig(SdkConfig.parse(CONFIG))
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

    /** Runs the main looper until [done] holds, for at most 5 seconds of work. */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** How far below the top of the activity's content [view] is. */
    private fun top(view: View): Int {
        val content = launcher!!.get().findViewById<View>(android.R.id.content)!!
        return IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { content.getLocationInWindow(it) }[1]
    }

    /** Through the plug-in, with the config server's ads config reaching the running ads. */
    @Test
    fun heightIsTheCalculatorsAfterAdsInitAndAnUnknownPositionIsTheDefault() {
        startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { _, _ -> })
        AdsPlugin.AdsInit("{}")
        val facade = AdsPlugin.ads as AdsFacadeImpl
        waitFor { AdsFacadeImpl.isInitialized(facade.initState()) }
        // The config server's config comes after the stored one (none here).
        facade.configHolder.configUpdates.accept(AdsFacadeImpl.mapConfig(SdkConfig.parse(CONFIG)))
        waitFor { facade.config?.bannerConfig?.enabled == true }
        val phone = Math.round(50 * launcher!!.get().resources.displayMetrics.density)
        assertEquals(phone, AdsPlugin.GetBannerHeight())
        assertEquals(30, AdsPlugin.GetBannerHeight(30))
        AdsPlugin.ShowBanner("main", "MIDDLE")
        val bottom = shown()!!
        assertEquals(launcher!!.get().findViewById<View>(android.R.id.content)!!.height, top(bottom) + bottom.height)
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

    private companion object {
        const val CONFIG = """{"ads":{"banner":{"placements":["main"]},"networks":{"max":{"settings":{"banner_ad_unit_id":"banner-unit"}}}}}"""
    }
}
