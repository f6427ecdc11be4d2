/*
 * The whole ads configuration as one read-only set of properties, with no behaviour of its own;
 * ConfigHolder keeps the latest instance and hands each new one to its listeners in the order they
 * were added.
 */
package app.ads.config

import ads.AdMobConfigImpl
import ads.config.InneractiveConfig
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
import app.analytics2.AnalyticsConfigImpl
import com.lorrafen.ads.AdNetwork

/**
 * The whole ads configuration: whether ads are on, the mediator, each network's config and each
 * ad format's config.
 */
interface AdsConfig {
    val isEnabled: Boolean
    val mediatorNetwork: AdNetwork
    /**
     * Answers isEnabledFor only for the mediator provider, as the Amazon config does too.
     */
    val maxConfig: MaxConfig
    val adMobConfig: AdMobConfigImpl
    val amazonConfig: AmazonConfig
    val bidMachineConfig: BidMachineConfig
    val unityConfig: UnityConfig
    /**
     * Like the BidMachine, InMobi and Google Ad Manager configs, answers isEnabledFor only for
     * AdProvider.IRONSOURCE, with one flag per format.
     */
    val ironSourceConfig: IronSourceConfig
    val inMobiConfig: InMobiConfig
    val pubnativeConfig: PubNativeConfig
    val googleAdManagerConfig: GoogleAdManagerConfig
    val inneractiveConfig: InneractiveConfig
    /**
     * Each format config holds its own placements and retry waits; the networks that bid in its
     * post-bid auction are the keys of its networksConfig.
     */
    val bannerConfig: BannerConfig
    val interstitialConfig: InterstitialConfig
    val rewardedConfig: RewardedConfig
    val analyticsConfig: AnalyticsConfigImpl
    val testingConfig: TestingConfig
}
