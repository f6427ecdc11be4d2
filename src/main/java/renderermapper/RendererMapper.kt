package renderermapper

import adtype.AdSlotConfig
import postbid.PostBidConfig
import postbid.PostBidMapper
import remoteconfig.RemoteConfig

/**
 * Maps the BidMachine unit of one ad format (the remote config's renderer section).
 */
class RendererMapper(adType: AdSlotConfig) {
    private val mapper = PostBidMapper { remote ->
        val section = remote?.networks?.renderer
        when (adType) {
            AdSlotConfig.BANNER -> section?.banner
            AdSlotConfig.INTERSTITIAL -> section?.interstitial
            AdSlotConfig.REWARDED -> section?.rewarded
        }
    }

    fun map(remote: RemoteConfig?): PostBidConfig = mapper.map(remote)
}
