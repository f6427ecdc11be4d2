package app.ads.amazon

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import mediationresult.MediationResultInfo
import postbid.PostBidConfig

/**
 * The Amazon part of the ads config: its app key, the mediator it bids into, its unit per format
 * and the mediator SDK entry ([mediatorConfig]) that the ads wiring publishes as the mediator's
 * config in effect.
 */
data class AmazonConfig(
    override val isEnabled: Boolean = false,
    val appKey: String = "",
    val mediatorNetwork: AdNetwork = AdNetwork.APPLOVIN_MAX,
    val bannerConfig: PostBidConfig = PostBidConfig(),
    val interstitialConfig: PostBidConfig = PostBidConfig(),
    val rewardedConfig: PostBidConfig = PostBidConfig(),
    val mediatorConfig: MediationResultInfo = MediationResultInfo(null, null, null, null, null, false)
) : AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.AMAZON

    /**
     * Amazon bids for a format beside the mediator, so only the mediator provider asks.
     */
    override fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean {
        if (adProvider != AdProvider.MEDIATOR) return false
        return when (adType) {
            AdSlotConfig.BANNER -> bannerConfig.enabled
            AdSlotConfig.INTERSTITIAL -> interstitialConfig.enabled
            AdSlotConfig.REWARDED -> rewardedConfig.enabled
        }
    }
}
