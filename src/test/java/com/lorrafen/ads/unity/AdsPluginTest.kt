/*
 * Drives the ads plug-in on a running Robolectric app. initAds starts the app, gives UnityInit a
 * game handler that records each message as "key value", calls AdsInit with logs on, and pumps the
 * main looper until the first message arrives. The tests then check three things: the init message
 * is the only one, the remove-ads purchase flag is stored and switches each format's local toggle
 * off and back on, and a long block of the main thread shows up as a recorded ANR interval.
 */
package com.lorrafen.ads.unity

import android.os.Handler
import android.os.Looper
import banner.BannerController
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import example.startApp
import facade.AdsFacadeImpl
import interstitial.InterstitialController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewarded.RewardedController

@RunWith(RobolectricTestRunner::class)
class AdsPluginTest {

    /**
     * Filled by the handler passed to UnityInit, in arrival order.
     */
    private val messages = mutableListOf<String>()

    /** Runs the main looper until [done] holds or [ms] pass. */
    private fun waitFor(ms: Long = 3000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        // Gives up quietly at the deadline; callers assert afterwards, so a timeout shows up as
        // the next assertion failing.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun initAds(): AdsFacadeImpl {
        startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
        AdsPlugin.AdsInit("{\"logs\":true}")
        // AdsInit's work finishes through the main looper, so the looper is pumped until the init
        // message reaches the handler, for up to 3 seconds.
        waitFor { messages.isNotEmpty() }
        return AdsPlugin.ads as AdsFacadeImpl
    }

    @Test
    fun initReachesTheGameAndRemovedAdsTurnTheFormatsOffAndOn() {
        val ads = initAds()
        assertEquals(listOf("EASdkInitialized {}"), messages)
        val manager = ads.adsManagerComponent
        val toggles = listOf(
            (manager.bannerController as BannerController).enableToggle,
            (manager.interstitialController as InterstitialController).enableToggle,
            (manager.rewardedController as RewardedController).enableToggle,
        )
        AdsPlugin.SetRemoveAdsPurchased(true)
        assertTrue(ads.settings.preferences.getBoolean("disable_ads_purchased").get())
        // With the purchase flag on, none of the three formats is locally enabled; clearing it
        // enables all three again.
        assertTrue(toggles.none { it.locallyEnabled.get() })
        AdsPlugin.SetRemoveAdsPurchased(false)
        assertTrue(toggles.all { it.locallyEnabled.get() })
    }

    @Test
    fun aHangOfTheMainThreadIsRecordedAsAnAnr() {
        initAds()
        // -1 stands for no ANR recorded so far in this process.
        assertEquals(-1L, AdsPlugin.GetLastAnrTimeInterval())
        Handler(Looper.getMainLooper()).post { Thread.sleep(7000) }
        // idle() runs the posted task, so the main looper is held for 7 seconds inside this call.
        shadowOf(Looper.getMainLooper()).idle()
        // Up to 2 more seconds for a non-negative interval to appear.
        waitFor(2000) { AdsPlugin.GetLastAnrTimeInterval() >= 0 }
        assertTrue(AdsPlugin.GetLastAnrTimeInterval() >= 0)
    }
}
