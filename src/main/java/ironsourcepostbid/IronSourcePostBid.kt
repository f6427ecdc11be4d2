package ironsourcepostbid

import app.ads.ironsource.IronSourceAdNetwork

/**
 * The IronSource network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class IronSourcePostBid(val provider: IronSourceAdNetwork, val kind: Int)
