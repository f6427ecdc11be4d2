package app.analytics.provider

/**
 * An analytics provider as its consent callbacks see it: [tag] names it in their log lines.
 */
interface ProviderAnalyticsState {
    val tag: String
}
