package ads.result

/**
 * A load that gave no ad, with why.
 */
class FailedAuctionResult(val message: String) : AuctionResult {
    override fun toString(): String = "FailedAuctionResult($message)"
}
