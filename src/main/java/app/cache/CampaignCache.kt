package app.cache

/**
 * The campaigns' cached files.
 */
internal interface CampaignCache {
    suspend fun deleteCache(campaignId: String)
}
