package app.ads

/**
 * The mediator's bidding unit beside its main unit: whether it loads at all, and whether an
 * auction waits for it before the main ad is taken.
 */
data class BiddingConfig(
    val isEnabled: Boolean,
    val waitBidding: Boolean,
    val adUnitId: String
)
