package app.cache

/**
 * An analytics provider by its name; two are the same provider when their names are
 * (SwitchingCallback kind 20).
 */
data class AnalyticsProvider(val name: String)
