package bannermapper

import postbid.PostBidMapper

/**
 * Maps the Unity Ads units per format (the remote config's bidding section).
 */
class BannerMapper {
    val banner = PostBidMapper { it?.networks?.bidding?.banner }
    val interstitial = PostBidMapper { it?.networks?.bidding?.interstitial }
    val rewarded = PostBidMapper { it?.networks?.bidding?.rewarded }
}
