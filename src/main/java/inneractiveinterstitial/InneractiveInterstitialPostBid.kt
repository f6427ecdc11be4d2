package inneractiveinterstitial

import inneractive.InneractiveProvider

/**
 * The Inneractive network as a post-bid source of the interstitial.
 */
class InneractiveInterstitialPostBid(val provider: InneractiveProvider)
