package adtype

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the shows of one ad type since it was last reset.
 */
class AdTypeCounter {
    private val shows = AtomicInteger()

    @Volatile
    var lastResetTimestamp: Long = 0L
        private set

    val count: Int
        get() = shows.get()

    fun registerShow() {
        shows.incrementAndGet()
    }

    fun reset(timestamp: Long) {
        shows.set(0)
        lastResetTimestamp = timestamp
    }
}
