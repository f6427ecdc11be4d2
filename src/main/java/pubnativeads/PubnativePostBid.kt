package pubnativeads

import pubnative.PubnativeProvider

/**
 * The Pubnative network as a post-bid source of one ad format: [kind] 1 the interstitial, 2 the
 * rewarded.
 */
class PubnativePostBid(val provider: PubnativeProvider, val kind: Int)
