package inneractiverewarded

import inneractive.InneractiveProvider

/**
 * The Inneractive network as a post-bid source of the rewarded ad.
 */
class InneractiveRewardedPostBid(val provider: InneractiveProvider)
