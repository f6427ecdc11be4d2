package app.ads.max

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import session.BannerSettings
import session.InterstitialSettings

/**
 * The AppLovin MAX part of the ads config: the mediator's units per format, the extra
 * parameters given to the SDK, and which events and placements load or show in the background.
 */
data class MaxConfig(
    override val isEnabled: Boolean = false,
    val bannerSettings: BannerSettings = BannerSettings(),
    val interstitialSettings: InterstitialSettings = InterstitialSettings(),
    val rewardedSettings: InterstitialSettings = InterstitialSettings(),
    val applovinParameters: Map<String, String> = emptyMap(),
    val backgroundEvents: Set<String> = emptySet(),
    val backgroundPlacements: Set<String> = emptySet(),
    val loadEvents: Set<String> = emptySet(),
    val backgroundSecondChance: Boolean = false,
    val bannerPlacementSettings: Map<String, String> = emptyMap(),
    val rewardedPlacementSettings: Map<String, String> = emptyMap(),
    val backgroundEnv: Boolean = true
) : AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.APPLOVIN_MAX

    /**
     * MAX serves a format only as the mediator, and only when that format's unit is set.
     */
    override fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean {
        if (adProvider != AdProvider.MEDIATOR) return false
        return when (adType) {
            AdSlotConfig.BANNER -> bannerSettings.isEnabled
            AdSlotConfig.INTERSTITIAL -> interstitialSettings.isEnabled
            AdSlotConfig.REWARDED -> rewardedSettings.isEnabled
        }
    }
}
