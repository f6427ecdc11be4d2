package gaminterstitial

import gam.GoogleAdManagerProvider

/**
 * The Google Ad Manager network as a post-bid source of the interstitial.
 */
class GamInterstitialPostBid(val provider: GoogleAdManagerProvider)
