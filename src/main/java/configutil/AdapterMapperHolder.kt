package configutil

import adaptermapper.AdapterBannerMapper
import adaptermapper.AdapterInterstitialMapper
import adaptermapper.AdapterRewardedMapper
import adtype.AdSlotConfig
import renderermapper.RendererMapper

/**
 * One mapper per ad format: the BidMachine (renderer) mappers when built without an argument,
 * the Google Ad Manager (adapter) mappers when built with one.
 */
class AdapterMapperHolder() {
    var banner: Any = RendererMapper(AdSlotConfig.BANNER)
    var interstitial: Any = RendererMapper(AdSlotConfig.INTERSTITIAL)
    var rewarded: Any = RendererMapper(AdSlotConfig.REWARDED)

    @Suppress("UNUSED_PARAMETER")
    constructor(adapters: Any?) : this() {
        banner = AdapterBannerMapper()
        interstitial = AdapterInterstitialMapper()
        rewarded = AdapterRewardedMapper()
    }
}
