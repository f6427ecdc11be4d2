package inmobiads

import inmobi.InMobiProvider

/**
 * The InMobi network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class InMobiPostBid(val provider: InMobiProvider, val kind: Int)
