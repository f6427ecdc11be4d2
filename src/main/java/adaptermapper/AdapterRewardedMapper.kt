package adaptermapper

import postbid.PostBidConfig
import postbid.PostBidMapper
import remoteconfig.RemoteConfig

/**
 * Maps the Google Ad Manager rewarded unit (the remote config's adapter section).
 */
class AdapterRewardedMapper {
    private val mapper = PostBidMapper { it?.networks?.adapter?.rewarded }

    fun map(remote: RemoteConfig?): PostBidConfig = mapper.map(remote)
}
