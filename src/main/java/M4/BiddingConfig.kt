package M4

import T5.BiddingSettings

/**
 * One bidding request: the floor it asks for and whether it goes to the bidding unit.
 */
data class BiddingConfig(
    val priceFloor: BiddingSettings.PriceFloor,
    val isBidding: Boolean
)
