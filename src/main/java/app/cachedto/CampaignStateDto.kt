package app.cachedto

import app.cache2.CacheResources
import app.cache2.CampaignCacheState
import app.cache2.CommonCachePart
import app.cache2.LandscapeCachePart
import app.cache2.PortraitCachePart

/**
 * A campaign's cache state as its state.json keeps it: each part's files by their source names.
 */
data class CampaignStateDto(
    val campaignId: String,
    val common: Map<String, String?>?,
    val portrait: Map<String, String?>?,
    val landscape: Map<String, String?>?,
) {
    fun toState() = CampaignCacheState(
        campaignId,
        common?.let { CacheResources(campaignId, CommonCachePart, it) },
        portrait?.let { CacheResources(campaignId, PortraitCachePart, it) },
        landscape?.let { CacheResources(campaignId, LandscapeCachePart, it) },
    )
}
