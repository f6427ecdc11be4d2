package admobinterstitial

import admob.AdMobProvider

/**
 * The AdMob network as a post-bid source of the interstitial.
 */
class AdMobInterstitialPostBid(val provider: AdMobProvider)
