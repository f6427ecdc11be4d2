/*
 * Describes the Inneractive ad network's settings for the shared ad config interface: an overall
 * enabled flag, an id, and one post-bid config per ad type, which isEnabledFor consults on each
 * request.
 */
package ads.config

import config.AdConfig as AdNetworkConfig
import com.lorrafen.ads.AdNetwork
import adtype.AdProvider
import adtype.AdSlotConfig as AdType
import postbid.PostBidConfig

data class InneractiveConfig(

    private val enabled: Boolean,
    val id: String,
    private val postBidBannerConfig: PostBidConfig,
    private val postBidInterstitialConfig: PostBidConfig,
    private val postBidRewardedConfig: PostBidConfig
) : AdNetworkConfig {


    override val adNetwork: AdNetwork
        get() = AdNetwork.INNERACTIVE

    override val isEnabled: Boolean
        get() = enabled

    override fun isEnabledFor(adType: AdType, adProvider: AdProvider): Boolean {
        // Any provider other than INNERACTIVE is rejected before the per-type post-bid flag is
        // read.
        if (adProvider != AdProvider.INNERACTIVE) return false

        return when (adType) {
            AdType.BANNER -> postBidBannerConfig.enabled
            AdType.INTERSTITIAL -> postBidInterstitialConfig.enabled
            AdType.REWARDED -> postBidRewardedConfig.enabled
        }
    }

    override fun toString(): String {
        // Prints all five constructor values, including the private ones.
        return "InneractiveConfigImpl(isEnabled=$enabled, id=$id, postBidBannerConfig=$postBidBannerConfig" +
                ", postBidInterstitialConfig=$postBidInterstitialConfig, postBidRewardedConfig=$postBidRewardedConfig)"
    }

}
