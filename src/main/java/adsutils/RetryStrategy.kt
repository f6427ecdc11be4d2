package adsutils

/**
 * The waits between failed loads: the nth retry waits the nth timeout, and the last timeout
 * repeats. A success starts over.
 */
class RetryStrategy(
    val timeouts: List<Long>,
    val connectionManager: Any?,
    val applicationTracker: Any?
) {
    @Volatile
    var attempt: Int = 0
        private set

    /**
     * The wait before the next retry, counting it.
     */
    fun nextDelayMillis(): Long {
        val delay = if (timeouts.isEmpty()) 0L else timeouts[minOf(attempt, timeouts.size - 1)]
        attempt++
        return delay
    }

    fun reset() {
        attempt = 0
    }
}
