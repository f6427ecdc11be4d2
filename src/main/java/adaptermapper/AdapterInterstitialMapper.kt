package adaptermapper

import postbid.PostBidConfig
import postbid.PostBidMapper
import remoteconfig.RemoteConfig

/**
 * Maps the Google Ad Manager interstitial unit (the remote config's adapter section).
 */
class AdapterInterstitialMapper {
    private val mapper = PostBidMapper { it?.networks?.adapter?.interstitial }

    fun map(remote: RemoteConfig?): PostBidConfig = mapper.map(remote)
}
