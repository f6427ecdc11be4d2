package deviceinfo

/**
 * The device's memory in bytes when it was read: available, total, the threshold under which the
 * system counts it as low, and whether it was low.
 */
data class MemoryInfo(
    val available: Long,
    val total: Long,
    val threshold: Long,
    val isLow: Boolean,
)
