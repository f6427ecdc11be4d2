package interstitialinfo

/**
 * Logs the interstitial's post-bid bids with its event logger and keeps them in the bid cache.
 */
class InterstitialBidLogger(val bidCache: Any, val eventLogger: Any)
