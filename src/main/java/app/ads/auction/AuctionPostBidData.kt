package app.ads.auction

import app.ads.impression.ImpressionId

/**
 * A finished post-bid auction as it is sent in the ad_attempt_postbid event.
 */
class AuctionPostBidData(
    val adSlot: String,
    val impressionId: ImpressionId,
    val tmax: Long,
    val attempts: List<BidAttemptData>
)
