package app.cache

/**
 * The size of the cache, in bytes.
 */
data class CacheSize(val size: Long)
