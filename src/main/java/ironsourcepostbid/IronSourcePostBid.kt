package ironsourcepostbid

import ironsourceads.IronSourceProvider

/**
 * The IronSource network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class IronSourcePostBid(val provider: IronSourceProvider, val kind: Int)
