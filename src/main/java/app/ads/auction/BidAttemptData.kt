package app.ads.auction

/**
 * One attempt as it is reported: the network, the floor it was asked at ([step]), its place in the
 * post-bid order ([priority]), its unit ([networkPlacement]), the CPM of its bid, when it started
 * and how long it took, why it lost ([issue]), how often a reused ad was handed out, and whether it
 * finished and won.
 */
data class BidAttemptData(
    val network: String,
    val step: Double,
    val priority: Int,
    val networkPlacement: String?,
    val cpm: Double,
    val start: Long,
    val delta: Long,
    val issue: String?,
    val reused: Int?,
    val finished: Boolean,
    val successful: Boolean
)
