package interstitial

/**
 * Which full-screen format a controller's events are tagged with: 0 the interstitial, 1 the
 * rewarded ad.
 */
class AdTypeTag(val code: Int)
