package app.ads.inmobi

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import postbid.PostBidConfig

/**
 * The InMobi part of the ads config: the account id and its post-bid unit per format.
 */
data class InMobiConfig(
    override val isEnabled: Boolean = false,
    val accountId: String = "",
    val bannerConfig: PostBidConfig = PostBidConfig(),
    val interstitialConfig: PostBidConfig = PostBidConfig(),
    val rewardedConfig: PostBidConfig = PostBidConfig()
) : AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.INMOBI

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
