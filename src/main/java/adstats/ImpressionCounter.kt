package adstats

import java.util.concurrent.atomic.AtomicInteger

/**
 * The impressions of this session.
 */
class ImpressionCounter {
    private val count = AtomicInteger()

    val value: Int
        get() = count.get()

    fun increment(): Int = count.incrementAndGet()
}
