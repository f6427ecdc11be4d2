package memory

/**
 * A snapshot of ActivityManager.MemoryInfo: free and total memory, the low-memory threshold in
 * bytes, and whether the system counts itself as low on memory.
 */
data class MemoryStats(
    val availableBytes: Long,
    val totalBytes: Long,
    val thresholdBytes: Long,
    val lowMemory: Boolean
)
