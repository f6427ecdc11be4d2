package amazon

/**
 * The Amazon network as the bidders see it: one bid for a slot of the given type and id.
 */
interface AmazonWrapper {
    suspend fun loadBid(slotType: String, slotId: String): BidResult
}
