package app.cache

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cross-promo cache loop. [isLooping] is set while a pass runs, so a second start waits for
 * the first to finish.
 */
class CacheTask {
    val isLooping = AtomicBoolean(false)
}
