package bidconfig

/**
 * What an Amazon bid request is made with: whether it is on, the slot's type and id, and how long
 * the caller waits for the bid.
 */
data class BidConfig(
    val enabled: Boolean,
    val slotType: String,
    val slotId: String,
    val timeoutMs: Long
)
