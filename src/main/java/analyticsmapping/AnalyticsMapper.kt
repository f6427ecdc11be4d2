package analyticsmapping

import analytics.AnalyticsProvider

/**
 * Maps the config part that the provider hands out; kind tells apart the mappings that share this class.
 */
class AnalyticsMapper(
    val provider: AnalyticsProvider,
    val kind: Int
)
