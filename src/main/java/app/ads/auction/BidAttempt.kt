package app.ads.auction

/**
 * One post-bid network's attempt in an auction, as the attempt tracker fills it in from load start
 * to result: [price] is the floor it was asked at, [position] its place in the post-bid order.
 */
class BidAttempt(
    val networkName: String,
    val price: Double,
    val position: Int
) {
    var requestId: String? = null
    var startTime: Long = 0L
    var duration: Long = 0L
    var finished: Boolean = false
    var success: Boolean = false
    var bidPrice: Double = 0.0
    var error: String? = null

    /**
     * Set only for a reusable result: how many times its ad was handed out again.
     */
    var reusedCount: Int? = null
    var winner: Boolean = false
}
