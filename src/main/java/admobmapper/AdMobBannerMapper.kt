/*
 * Hands PostBidMapper a selector for the remote config's AdMob banner section and returns the
 * PostBidConfig it builds.
 */
package admobmapper

import adtype.AdSlotConfig
import postbid.PostBidConfig
import postbid.PostBidMapper
import remoteconfig.RemoteConfig

/**
 * Maps AdMob's banner post-bid unit.
 */
class AdMobBannerMapper(val adType: AdSlotConfig) {
    /**
     * Each step is null-safe, so a null config or a missing section reaches the mapper as null.
     */
    private val mapper = PostBidMapper { it?.networks?.adMob?.banner }

    fun map(remote: RemoteConfig?): PostBidConfig = mapper.map(remote)
}
