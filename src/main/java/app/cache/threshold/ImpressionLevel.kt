package app.cache.threshold

/**
 * A number of impressions at which the cache acts (sends its analytics, or skips a campaign).
 */
data class ImpressionLevel(val impressions: Int)
