package bidlogger

/**
 * Writes the bids of the interstitial and rewarded auctions, shared by both formats.
 */
class BidLogger
