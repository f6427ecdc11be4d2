/*
 * Holds one complete ads configuration: a global enable flag, the mediating network, one config
 * per ad network, per-format banner, interstitial and rewarded configs, plus analytics and testing
 * settings. As a data class it compares by every field, so two instances are equal only when each
 * nested config is equal too. The per-format limit map is rebuilt on every read, so it always
 * reflects the current banner and rewarded values.
 */
package app.ads.config

import com.lorrafen.ads.AdNetwork
import ads.AdMobConfigImpl
import ads.config.InneractiveConfig
import app.analytics2.AnalyticsConfigImpl
import app.ads.amazon.AmazonConfig
import app.ads.banner.config.BannerConfig
import app.ads.bidmachine.BidMachineConfig
import app.ads.gam.GoogleAdManagerConfig
import app.ads.inmobi.InMobiConfig
import app.ads.interstitial.config.InterstitialConfig
import app.ads.ironsource.IronSourceConfig
import app.ads.max.MaxConfig
import app.ads.pubnative.PubNativeConfig
import app.ads.rewarded.config.RewardedConfig
import app.ads.testing.TestingConfig
import app.ads.unity.UnityConfig
import adtype.AdSlotConfig

/**
 * Only banner and rewarded feed the limit map; interstitialConfig contributes no entry.
 */
data class AdsConfigImpl(
    override val isEnabled: Boolean,
    override val mediatorNetwork: AdNetwork,
    override val maxConfig: MaxConfig,
    override val adMobConfig: AdMobConfigImpl,
    override val amazonConfig: AmazonConfig,
    override val bidMachineConfig: BidMachineConfig,
    override val unityConfig: UnityConfig,
    override val ironSourceConfig: IronSourceConfig,
    override val inMobiConfig: InMobiConfig,
    override val pubnativeConfig: PubNativeConfig,
    override val googleAdManagerConfig: GoogleAdManagerConfig,
    override val inneractiveConfig: InneractiveConfig,
    override val bannerConfig: BannerConfig,
    override val interstitialConfig: InterstitialConfig,
    override val rewardedConfig: RewardedConfig,
    override val analyticsConfig: AnalyticsConfigImpl,
    override val testingConfig: TestingConfig
) : AdsConfig {
    /**
     * Most loads per ad format, as the banner and rewarded configs give them (200 without a
     * remote config); the LimitsController counts against these.
     */
    val limitsConfig: Map<AdSlotConfig, Int>
        get() = mapOf(AdSlotConfig.BANNER to bannerConfig.limit, AdSlotConfig.REWARDED to rewardedConfig.limit)
}
