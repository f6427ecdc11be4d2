package bidcache

/**
 * The bids of the post-bid auctions, which the banner bid cache and the interstitial and
 * rewarded bid loggers share.
 */
class BidCache
