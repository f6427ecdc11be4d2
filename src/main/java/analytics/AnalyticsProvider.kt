package analytics

/**
 * Hands out the remote config's analytics part; ConfigMapping reads it through its mapper.
 */
interface AnalyticsProvider
