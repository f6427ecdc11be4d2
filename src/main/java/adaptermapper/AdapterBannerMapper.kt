package adaptermapper

import postbid.PostBidConfig
import postbid.PostBidMapper
import remoteconfig.RemoteConfig

/**
 * Maps the Google Ad Manager banner unit (the remote config's adapter section).
 */
class AdapterBannerMapper {
    private val mapper = PostBidMapper { it?.networks?.adapter?.banner }

    fun map(remote: RemoteConfig?): PostBidConfig = mapper.map(remote)
}
