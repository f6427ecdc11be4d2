package app.ads.pubnative

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import postbid.PostBidConfig

/**
 * The PubNative (Verve) part of the ads config: the app token and its post-bid unit for banners
 * and interstitials; it serves no rewarded ads.
 */
data class PubNativeConfig(
    override val isEnabled: Boolean = false,
    val appToken: String = "",
    val bannerConfig: PostBidConfig = PostBidConfig(),
    val interstitialConfig: PostBidConfig = PostBidConfig()
) : AdConfig {
    override val adNetwork: AdNetwork
        get() = AdNetwork.PUBNATIVE

    /**
     * As for AdMob: only the post-bid provider asks, and each format has its own flag.
     */
    override fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean {
        if (adProvider != AdProvider.IRONSOURCE) return false
        return when (adType) {
            AdSlotConfig.BANNER -> bannerConfig.enabled
            AdSlotConfig.INTERSTITIAL -> interstitialConfig.enabled
            AdSlotConfig.REWARDED -> false
        }
    }
}
