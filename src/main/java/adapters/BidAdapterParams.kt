package adapters

import app.ads.banner.config.BannerConfig
import bidding.AdapterConfig

/**
 * What InMobi's banner loader is made with: its network's part ([provider]), its set-up and the
 * banner config that the loaded banners keep ([metrics]).
 */
class BidAdapterParams(val provider: Any, val adapterConfig: AdapterConfig, val metrics: BannerConfig)
