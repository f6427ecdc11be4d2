package adcache

/**
 * The ad cache: how long a loaded ad is kept (ms), per network where it differs, the wait before
 * a failed load is retried (ms) and how many ads are kept (0: no limit).
 */
data class CacheConfig(
    val durationMillis: Long,
    val networkDurations: Map<*, *>,
    val retryDelayMillis: Long,
    val capacity: Int
)
