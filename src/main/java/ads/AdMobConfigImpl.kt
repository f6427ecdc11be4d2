/*
 * Reports AdMob as the ad network and decides per slot type and provider whether it is enabled,
 * using the four post-bid unit configs it holds.
 */
package ads

import adtype.AdProvider
import adtype.AdSlotConfig
import postbid.PostBidConfig as IronSourceConfig
import adunit.NativeBannerAdUnitConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig

data class AdMobConfigImpl(
    override val isEnabled: Boolean,
    val postBidBannerConfig: IronSourceConfig,
    val postBidNativeBannerConfig: NativeBannerAdUnitConfig,
    val postBidInterstitialConfig: IronSourceConfig,
    val postBidRewardedConfig: IronSourceConfig
) :
    AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.ADMOB

    /**
     * Only IRONSOURCE can return true; any other provider gives false. For BANNER, either config
     * being enabled is enough: banner off and native banner on gives true.
     */
    override fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean {
        return when (adProvider) {
            AdProvider.IRONSOURCE -> when (adType) {
                AdSlotConfig.BANNER -> postBidBannerConfig.isEnabled || postBidNativeBannerConfig.enabled
                AdSlotConfig.INTERSTITIAL -> postBidInterstitialConfig.isEnabled
                AdSlotConfig.REWARDED -> postBidRewardedConfig.isEnabled
            }
            else -> false
        }
    }
}
