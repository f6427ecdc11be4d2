package bidding

/**
 * What a post-bid auction hands each loader along with the unit and floor to load.
 */
interface BidContext
