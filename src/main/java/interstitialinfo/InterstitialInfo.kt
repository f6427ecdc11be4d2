package interstitialinfo

/**
 * The interstitial's part of the parameters that all ads events share.
 */
class InterstitialInfo(val commonInfo: Any)
