package loader

import app.ads.banner.config.BannerConfig
import bidding.AdapterConfig

/**
 * What BidMachine's banner loader is made with: its network's part ([di]), its set-up and the
 * banner config that the loaded banners keep.
 */
class BannerLoaderArgs(val di: Any, private val adapterConfig: AdapterConfig, private val config: BannerConfig) {
    fun provider(): AdapterConfig = adapterConfig

    fun config(): BannerConfig = config
}
