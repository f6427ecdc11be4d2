package bannercache

/**
 * The banner's view of the shared bid cache, with the event logger that its bids are logged to.
 */
class BannerBidCache(val bidCache: Any, val eventLogger: Any)
