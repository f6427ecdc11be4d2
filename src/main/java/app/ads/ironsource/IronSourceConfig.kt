package app.ads.ironsource

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import postbid.PostBidConfig

/**
 * The IronSource part of the ads config: the app key and its post-bid (demand-only) unit per
 * format.
 */
data class IronSourceConfig(
    override val isEnabled: Boolean = false,
    val appKey: String = "",
    val rewardedConfig: PostBidConfig = PostBidConfig(),
    val bannerConfig: PostBidConfig = PostBidConfig(),
    val interstitialConfig: PostBidConfig = PostBidConfig()
) : AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.IRONSOURCE

    /**
     * Each format's demand-only instances by name, which the IronSource network registers for the
     * listener routers: the format's post-bid unit, when the config gives one.
     */
    val postBidRewardedConfig: DemandOnlyInstances
        get() = DemandOnlyInstances(rewardedConfig)

    val postBidInterstitialConfig: DemandOnlyInstances
        get() = DemandOnlyInstances(interstitialConfig)

    class DemandOnlyInstances(config: PostBidConfig) {
        val instanceIds: Map<String, String> =
            if (config.adUnitId.isEmpty()) emptyMap() else mapOf(config.adUnitId to config.adUnitId)
    }

    /**
     * As for AdMob: only the post-bid provider asks, and each format has its own flag.
     */
    override fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean {
        if (adProvider != AdProvider.IRONSOURCE) return false
        return when (adType) {
            AdSlotConfig.BANNER -> bannerConfig.enabled
            AdSlotConfig.INTERSTITIAL -> interstitialConfig.enabled
            AdSlotConfig.REWARDED -> rewardedConfig.enabled
        }
    }
}
