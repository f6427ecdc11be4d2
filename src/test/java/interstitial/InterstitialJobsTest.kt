/*
 * Runs the controller against the InterstitialConfig that MediationConfigMapper builds from a
 * remote section listing only "level_end" and naming "inter-unit" as the interstitial unit. Each
 * test gets its own controller from controller(), so the mapper's enabled flag, retry timeouts,
 * close-button config and delay all come from mapping, not from hand-set values. JUnit makes a new
 * instance of the class for each test method, so the shared events and states lists start empty
 * every time. The tests cover the mapped placements, toggling the controller off and on, and a
 * show followed by a refusal under the delay.
 */
package interstitial

import adsettings.AdsSettingsImpl
import adsutils.EnabledState
import adsutils.RetryStrategy
import adtype.AdTypeCounter
import android.app.Activity
import app.mediation.MediationConfigMapper
import events.EventChannel
import interstitialdi.InterstitialControllerDi
import logging.LogWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import registry.ModuleRegistry
import remoteconfig.RemoteConfig
import remoteconfig.RemoteInput
import util.Extensions
import java.util.logging.Logger

// The interstitial's jobs with the config that the mapper makes of a remote interstitial section.
@RunWith(RobolectricTestRunner::class)
class InterstitialJobsTest {

    /**
     * The log is also passed to canShow, which takes it along with a callback that receives the
     * refusal reason.
     */
    private val log = LogWrapper(Logger.getLogger("test"))
    private val events = mutableListOf<String>()
    private val states = mutableListOf<Int>()

    private fun controller(): InterstitialController {
        val application = RuntimeEnvironment.getApplication()
        ModuleRegistry.init(application)
        val remote = RemoteConfig(
            interstitial = RemoteConfig.Format(placements = listOf("level_end")),
            networks = RemoteConfig.Networks(max = RemoteConfig.Max(RemoteConfig.MaxSettings(interstitialAdUnitId = "inter-unit")))
        )
        val config = MediationConfigMapper().map(RemoteInput(remote)).interstitialConfig
        val di = InterstitialControllerDi(
            EnabledState(config.enabled, log), null, RetryStrategy(config.retryTimeouts, null, null), config,
            null, null, null, null, AdTypeCounter(), null, null, null, null, null, AdsSettingsImpl(application),
            null, null, null, null, CloseButtonWatcherImpl(config.closeButtonConfig), null, null
        )
        val channel = EventChannel()
        channel.listeners.add { event, _ -> events.add(event.toString()) }
        di.analytics = channel
        // The subscription is made before returning, so states holds the relay's values from its
        // first 0 onward.
        return InterstitialController(di).also { it.stateRelay.observe().subscribe { state -> states.add(state) } }
    }

    /**
     * Same bounded poll as in the controller test: up to 100 looper drains, 20 ms apart, with no
     * failure on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theMappedSectionEnablesItsPlacementsAndTheMediatorUnit() {
        val controller = controller()
        assertTrue(controller.enableToggle.isEnabled)
        // The unit id comes from the Max settings' interstitialAdUnitId, not from a field of the
        // interstitial section.
        assertEquals("inter-unit", controller.config.adUnitId)
        assertTrue(Extensions.isPlacementEnabled(controller.config, "level_end"))
        assertFalse(Extensions.isPlacementEnabled(controller.config, "main_menu"))
        var refusal = ""
        assertFalse(controller.canShow("main_menu", log) { refusal = it })
        assertEquals("placement main_menu is not enabled", refusal)
    }

    @Test
    fun disableDropsTheCachedAdAndEnableLoadsAnother() {
        val controller = controller()
        idleUntil { controller.getCurrentAd() != null }
        assertEquals(listOf(0, 1), states)

        // Disabling acts at once without any idling: the cached ad is cleared, the load cycle
        // stops and the relay drops to 0.
        controller.enableToggle.setEnabled(false)
        assertNull(controller.getCurrentAd())
        assertFalse(controller.loadCycle.isActive())
        assertEquals(listOf(0, 1, 0), states)
        assertFalse(controller.canShow("level_end", log) {})

        // Re-enabling starts a new load, and states grows to end in 1 again.
        controller.enableToggle.setEnabled(true)
        idleUntil { controller.getCurrentAd() != null }
        assertEquals(listOf(0, 1, 0, 1), states)
    }

    @Test
    fun aShowReportsShownAndClosedThenTheDelayRefusesTheNext() {
        val controller = controller()
        idleUntil { controller.getCurrentAd() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(controller.canShow("level_end", log) {})
        assertEquals("success", controller.showCurrentAd("level_end", activity))
        // Waits for five states instead of a loaded ad, because only the prefix through the
        // post-show 0 is checked; the reload's later 1 is left unchecked.
        idleUntil { states.size >= 5 }
        assertEquals(listOf(0, 1, 2, 4, 0), states.take(5))

        var refusal = ""
        // The mapped config's delay is long enough that a canShow made right after the show is
        // refused with a reason starting "delay".
        assertFalse(controller.canShow("level_end", log) { refusal = it })
        assertTrue(refusal.startsWith("delay"))
    }
}
