package state

/**
 * Whether an ad unit's config turns the new bidder on (the bidding adapter asks before it bids).
 */
interface ToggleState {
    fun isNewBidderEnabled(): Boolean
}
