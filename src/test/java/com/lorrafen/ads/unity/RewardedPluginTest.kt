/*
 * Checks the plug-in's rewarded calls against a controller built fresh for each test. start()
 * initialises the plug-in and waits for the facade. It maps a remote config with the "bonus"
 * placement and a rewarded unit, builds the controller's dependencies around this app's own
 * connection manager, and swaps the controller into the facade's ads manager. Rewarded is then
 * disabled and re-enabled, and the looper is pumped until the last reported state is "cached".
 * States are read back from the EARewardedStateChanged messages the game handler records, and
 * setNetwork toggles connectivity to test refusals.
 */
package com.lorrafen.ads.unity

import adsutils.EnabledState
import adsutils.RetryStrategy
import android.content.Context
import android.os.Looper
import app.mediation.MediationConfigMapper
import app.network.ConnectionManager
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import example.setNetwork
import example.startApp
import facade.AdsFacadeImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.ServiceRegistry
import remoteconfig.RemoteConfig
import remoteconfig.RemoteInput
import rewarded.RewardedController
import rewardeddi.RewardedControllerDi
import rewardedlog.RewardedLog

/**
 * The rewarded calls of the plug-in on the running app after AdsInit. The facade and its ads
 * manager are one per process (made with the first test's app), so each test builds the rewarded
 * controller for its own app as the ads manager does, from the mapper's config of a remote
 * rewarded section (example/rewarded.txt has it come from the config server).
 */
@RunWith(RobolectricTestRunner::class)
class RewardedPluginTest {

    private val messages = mutableListOf<String>()

    /**
     * Cuts the state value out of each state message's JSON text: a message containing
     * "state":"cached" yields cached. Order is arrival order.
     */
    private fun states() = messages.filter { it.startsWith("EARewardedStateChanged") }
        .map { it.substringAfter("\"state\":\"").substringBefore("\"") }

    private fun start(allowWithoutNetwork: Boolean = false) {
        val application = startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
        AdsPlugin.AdsInit("{}")
        val facade = AdsPlugin.ads as AdsFacadeImpl
        idleUntil { AdsFacadeImpl.isInitialized(facade.initState()) }
        val remote = RemoteConfig(
            rewarded = RemoteConfig.Format(placements = listOf("bonus"), allowWithoutNetwork = allowWithoutNetwork),
            networks = RemoteConfig.Networks(max = RemoteConfig.Max(RemoteConfig.MaxSettings(rewardedAdUnitId = "rewarded-unit")))
        )
        // Only the rewarded section of the mapped config is used, and
        // showWithoutNetworkWhereTheConfigAllowsIt depends on allowWithoutNetwork reaching it.
        val config = MediationConfigMapper().map(RemoteInput(remote)).rewardedConfig
        val services = ServiceRegistry.instance.get() as ServiceRegistry
        // This app's own connection manager: the process's one follows the app of the first test.
        val connections = ConnectionManager::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(application)
        // The enabled state starts from the config's enabled flag, and the same connections
        // instance goes to both the retry strategy and the controller.
        val di = RewardedControllerDi(
            EnabledState(config.enabled, RewardedLog.instance), null,
            RetryStrategy(config.retryTimeouts, connections, services.appStateTracker), config, null, null, null,
            null, null, connections, null, services.activityTracker, services.appStateTracker, null, null, null, null
        )
        // The plug-in's rewarded calls reach this controller from here on, in place of the one
        // made with the process's first app.
        facade.adsManagerComponent.rewardedController = RewardedController(di)
        // Disable then enable; the first test expects the states from this to run idle, then
        // cached.
        AdsPlugin.DisableRewarded()
        AdsPlugin.EnableRewarded()
        // idleUntil stops quietly after its rounds, so a load that never caches makes the next
        // assertion fail.
        idleUntil { states().lastOrNull() == "cached" }
    }

    @Test
    fun enableLoadsAndTheGameHearsTheStates() {
        start()
        assertEquals(listOf("idle", "cached"), states())
        AdsPlugin.DisableRewarded()
        // Once disabled, the format refuses to show even with an ad cached.
        assertFalse(AdsPlugin.ShowRewarded("bonus"))
    }

    @Test
    fun isRewardedCachedForAPlacementTheConfigEnables() {
        start()
        assertTrue(AdsPlugin.IsRewardedCached("bonus"))
        // shop is not among the config's placements.
        assertFalse(AdsPlugin.IsRewardedCached("shop"))
    }

    @Test
    fun showRewardedShowsToItsEndAndRefusesAsTheCodeSays() {
        start()
        assertFalse(AdsPlugin.ShowRewarded("shop"))
        setNetwork(RuntimeEnvironment.getApplication(), false)
        // Offline and without allowWithoutNetwork, the show is refused.
        assertFalse(AdsPlugin.ShowRewarded("bonus"))
        setNetwork(RuntimeEnvironment.getApplication(), true)
        // Drops the earlier states so that take(3) sees only this show's states.
        messages.clear()
        assertTrue(AdsPlugin.ShowRewarded("bonus"))
        idleUntil { states().contains("closed") }
        assertEquals(listOf("shown", "completed", "closed"), states().take(3))
    }

    @Test
    fun showWithoutNetworkWhereTheConfigAllowsIt() {
        start(allowWithoutNetwork = true)
        setNetwork(RuntimeEnvironment.getApplication(), false)
        // With allowWithoutNetwork set, the show goes ahead while offline.
        assertTrue(AdsPlugin.ShowRewarded("bonus"))
        setNetwork(RuntimeEnvironment.getApplication(), true)
        idleUntil { states().contains("closed") }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 rounds of looper work and a 10 ms sleep. The looper is pumped before each
        // check, so a state posted just before is seen.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
