package y3

/**
 * One floor of a load cycle: the floor (CPM), when it was tried, how long it took, and the
 * revenue of the ad it gave (null when it gave none).
 */
data class AttemptEntry(
    val floor: Double,
    val startTs: Long,
    val duration: Long,
    val revenue: Double?
)
