package app.cache.analytics

/**
 * The cache's analytics: [cacheSizeTracker] keeps the last size reported (SwitchingCallback
 * kind 21).
 */
class ProviderAnalytics {

    class CacheSizeTracker {
        @Volatile
        var cacheSize: Long = 0L
    }

    val cacheSizeTracker = CacheSizeTracker()
}
