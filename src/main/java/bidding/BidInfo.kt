package bidding

/**
 * What a provider's bid adds to an attempt: how long the bid took (null when the wall clock is
 * used), when it was made and its result code.
 */
data class BidInfo(val duration: Long?, val bidTime: Long?, val bidCode: Int?)
