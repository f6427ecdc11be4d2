package interstitialstate

/**
 * Kept by an ad for as long as the ad lives, so that what it holds lives as long.
 */
interface StateFix
