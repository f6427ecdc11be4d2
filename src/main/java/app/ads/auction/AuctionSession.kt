package app.ads.auction

import adtype.AdSlotConfig
import app.ads.impression.ImpressionId

/**
 * One post-bid auction being reported: the ad format it is for, the impression it fills, its time
 * limit (tmax, ms) and the attempts collected for it.
 */
class AuctionSession(slot: AdSlotConfig, val impressionId: ImpressionId, val tmax: Long) {
    val adSlot: String = slot.value
    val attempts: MutableList<BidAttemptData> = mutableListOf()
}
