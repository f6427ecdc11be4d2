package admobrewarded

import admob.AdMobProvider

/**
 * The AdMob network as a post-bid source of the rewarded ad.
 */
class AdMobRewardedPostBid(val provider: AdMobProvider)
