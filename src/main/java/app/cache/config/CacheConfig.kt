/*
 * Pairs two ImpressionLevel thresholds, one for analytics and one for skipping.
 */
package app.cache.config

import app.cache.threshold.ImpressionLevel

internal data class CacheConfig(
    val analyticsThreshold: ImpressionLevel,
    val skipThreshold: ImpressionLevel,
)
