/*
 * Tracks which cache parts of one campaign hold resources and derives readiness from them.
 * withResources returns an updated copy instead of changing this instance.
 */
package app.cache2

data class CampaignCacheState(
    val campaignId: String,
    val commonResources: CacheResources?,
    val portraitResources: CacheResources?,
    val landscapeResources: CacheResources?
) {

    /**
     * Computed once at construction; common plus landscape resources is ready, while portrait
     * alone is not.
     */
    val isReady: Boolean = commonResources != null &&
                (portraitResources != null || landscapeResources != null)

    /**
     * Passing null clears that part, which can make the returned copy not ready.
     */
    fun withResources(cachePart: CachePart, res: CacheResources?) =
        when (cachePart) {
            CommonCachePart -> copy(commonResources = res)
            PortraitCachePart -> copy(portraitResources = res)
            LandscapeCachePart -> copy(landscapeResources = res)
        }

    fun getResources(cachePart: CachePart): CacheResources? {
        return when (cachePart) {
            CommonCachePart -> commonResources
            PortraitCachePart -> portraitResources
            LandscapeCachePart -> landscapeResources
        }
    }
}
