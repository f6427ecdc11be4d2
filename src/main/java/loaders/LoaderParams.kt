package loaders

import app.ads.banner.config.BannerConfig
import bidding.AdapterConfig

/**
 * What a post-bid banner loader (Unity's, AdMob's native, InMobi's, BidMachine's) is made with: its
 * network's part ([viewHelper]), its set-up and the banner config.
 */
class LoaderParams(val viewHelper: Any, private val adapterConfig: AdapterConfig, private val config: BannerConfig) {
    fun settings(): AdapterConfig = adapterConfig

    fun adMetrics(): BannerConfig = config
}
