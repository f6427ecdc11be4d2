package deviceinfo

/**
 * The device's storage in bytes when it was read: available and total.
 */
data class DiskInfo(
    val available: Long,
    val total: Long,
)
