/*
 * Checks how the ads section of the remote config becomes an AdsConfig and how ConfigLoadTask
 * passes configs on. mapConfig turns no config into three disabled ad types, and turns the parsed
 * CONFIG into three enabled ones. ConfigLoadTask then reads a flow into a ConfigHolder whose
 * listener records every config that it is given.
 */
package app.ads.config

import ads.AdsConfig as SdkConfig
import facade.AdsFacadeImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTaskTest {

    @Test
    fun mapsTheAdsSectionAndHandsEachConfigOn() {
        // A null input stands for a config that has no ads section, so every ad type comes out
        // disabled.
        val defaults = AdsFacadeImpl.mapConfig(null)
        val remote = AdsFacadeImpl.mapConfig(SdkConfig.parse(CONFIG))
        assertFalse(defaults.bannerConfig.enabled || defaults.interstitialConfig.enabled || defaults.rewardedConfig.enabled)
        assertTrue(remote.bannerConfig.enabled && remote.interstitialConfig.enabled && remote.rewardedConfig.enabled)
        assertEquals("inter-unit", remote.interstitialConfig.adUnitId)
        // The same config mapped again is equal, so it builds no new ads manager.
        assertEquals(remote, AdsFacadeImpl.mapConfig(SdkConfig.parse(CONFIG)))

        // The stored config (none: nothing), the server's, then a parsing error: the cached one again.
        val holder = ConfigHolder()
        val received = mutableListOf<AdsConfig>()
        holder.listeners.add(ConfigHolder.Listener { received.add(it) })
        runBlocking {
            // runBlocking waits for run() to finish before the asserts. If run() let the flow's
            // IllegalStateException escape, the test would fail here, so run() must absorb it.
            ConfigLoadTask(flow { emit(null); emit(remote); throw IllegalStateException("bad ads section") }, holder).run()
        }
        assertEquals(listOf<AdsConfig>(remote, remote), received)
        assertEquals(remote, holder.cachedConfig.peek())
    }

    private companion object {
        /**
         * Each ad type has one placement, and the MAX settings give each type its own unit id;
         * "inter-unit" is the id the interstitial check expects.
         */
        const val CONFIG = """{"ads":{"banner":{"placements":["main"]},"interstitial":{"placements":["level_end"]},"rewarded":{"placements":["bonus"]},
            "networks":{"max":{"settings":{"banner_ad_unit_id":"banner-unit","interstitial_ad_unit_id":"inter-unit","rewarded_ad_unit_id":"rewarded-unit"}}}}}"""
    }
}
