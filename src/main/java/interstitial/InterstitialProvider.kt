package interstitial

/**
 * Hands out the remote config's interstitial part; ConfigMapping reads it through its mapper.
 */
interface InterstitialProvider
