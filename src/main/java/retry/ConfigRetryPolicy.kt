package retry

import java.util.concurrent.ConcurrentLinkedDeque

/**
 * The retry configs in effect, the newest first ([configs].peek()).
 */
class ConfigRetryPolicy {
    val configs = ConcurrentLinkedDeque<RetryConfig>()
}
