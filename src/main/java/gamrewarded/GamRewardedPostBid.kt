package gamrewarded

import gam.GoogleAdManagerProvider

/**
 * The Google Ad Manager network as a post-bid source of the rewarded ad.
 */
class GamRewardedPostBid(val provider: GoogleAdManagerProvider)
