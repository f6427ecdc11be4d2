/*
 * Runs one interstitial controller under Robolectric from its first load through a show and the
 * reload after it. The test builds the DI bundle with a bidding config and a 60 000 ms delay, sets
 * an event channel as its analytics, and records every value from the state relay and every
 * impression. It then checks four things in order: an early completeLoading is refused, a loaded
 * ad passes canShow only on its configured placement, a show yields one impression and a fresh
 * load, and the delay then refuses the next show and reports one delay event.
 */
package interstitial

import adsettings.AdsSettingsImpl
import adsutils.EnabledState
import adsutils.RetryStrategy
import adtype.AdTypeCounter
import android.app.Activity
import app.ads.BiddingConfig
import app.ads.interstitial.config.InterstitialConfig
import events.EventChannel
import interstitialdi.InterstitialControllerDi
import logging.LogWrapper
import mediator.MediatorMainInProgressException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import registry.ModuleRegistry
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class InterstitialControllerTest {

    /**
     * Drains the main looper up to 100 times with a 20 ms sleep between rounds, so it waits about
     * 2 s at most; on timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsThroughTheMediatorShowsAndLoadsAgain() {
        val application = RuntimeEnvironment.getApplication()
        ModuleRegistry.init(application)
        val log = LogWrapper(Logger.getLogger("test"))
        val config = InterstitialConfig(
            placements = setOf("level_end"),
            adUnitId = "main-unit",
            bidding = BiddingConfig(isEnabled = true, waitBidding = true, adUnitId = "bid-unit"),
            delayMillis = 60_000L
        )
        // The positional arguments leave most collaborators null; only the enabled state, retry
        // strategy, config, type counter, ads settings and close-button watcher are real objects.
        val di = InterstitialControllerDi(
            EnabledState(true, log), null, RetryStrategy(config.retryTimeouts, null, null), config,
            null, null, null, null, AdTypeCounter(), null, null, null, null, null, AdsSettingsImpl(application),
            null, null, null, null, CloseButtonWatcherImpl(config.closeButtonConfig), null, null
        )
        val channel = EventChannel()
        val events = mutableListOf<String>()
        // Each event is kept as its string so the last check can match the delay event by
        // substring.
        channel.listeners.add { event, _ -> events.add(event.toString()) }
        di.analytics = channel
        val controller = InterstitialController(di)
        val states = mutableListOf<Int>()
        controller.stateRelay.observe().subscribe { states.add(it) }
        val impressions = mutableListOf<Any>()
        controller.impressions.subscribe { impressions.add(it) }

        // Before the mediator answers, the show path is told to wait for it.
        var thrown: Throwable? = null
        try {
            // Called before the looper has run once, so the mediator is still working and the call
            // throws instead of completing.
            controller.completeLoading(false)
        } catch (e: Throwable) {
            thrown = e
        }
        assertTrue(thrown is MediatorMainInProgressException)
        assertEquals("loading_mediator", controller.loadInProgressIssue)

        idleUntil { controller.getCurrentAd() != null }
        assertNotNull(controller.getCurrentAd())
        assertEquals(listOf(0, 1), states)
        assertTrue(controller.canShow("level_end", log) {})
        var refusal = ""
        assertFalse(controller.canShow("menu", log) { refusal = it })
        assertEquals("placement menu is not enabled", refusal)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("success", controller.showCurrentAd("level_end", activity))
        idleUntil { controller.getCurrentAd() != null }
        // After the show the relay moves through 2 and 4, falls to 0 and returns to 1 once the
        // replacement ad has loaded, which the idleUntil above waits for.
        assertEquals(listOf(0, 1, 2, 4, 0, 1), states)
        assertEquals(1, impressions.size)
        assertEquals(1, controller.frequencyCounter.count)
        assertFalse(controller.canShow("level_end", log) { refusal = it })
        assertTrue(refusal.startsWith("delay"))

        // The delay event goes to the analytics' own sink, as the delay logger names it.
        domain.EtsModule.get().eventSink.listeners.add { event, _ -> events.add(event.toString()) }
        controller.updateDelay()
        assertTrue(events.single().contains("ad_ml_interstitial_delay"))
    }
}
