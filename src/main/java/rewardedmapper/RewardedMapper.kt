package rewardedmapper

import postbid.PostBidMapper

/**
 * Maps the InMobi units per format (the remote config's rewarded section).
 */
class RewardedMapper {
    val banner = PostBidMapper { it?.networks?.rewarded?.banner }
    val interstitial = PostBidMapper { it?.networks?.rewarded?.interstitial }
    val rewarded = PostBidMapper { it?.networks?.rewarded?.rewarded }
}
