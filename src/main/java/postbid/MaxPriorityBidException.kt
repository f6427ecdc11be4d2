package postbid

/**
 * Ends a post-bid auction once a bid of the highest priority has come.
 */
class MaxPriorityBidException : Exception("max priority bid received")
