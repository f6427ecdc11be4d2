/*
 * Holds the cross-promo campaign cache: a per-campaign state map shared with the extension
 * functions, plus the Gson instance, tracker and store they use.
 */
package app.cache

import api.ApiExecutor as Storage
import app.cache2.CampaignCacheState
import app.compat.CompatUtils
import applies.StateTracker
import com.google.gson.Gson
import network.http.HttpRequestExecutor
import java.util.concurrent.ConcurrentHashMap

internal class CacheRepository(
    httpRequestExecutor: HttpRequestExecutor,
    fileStore: CacheFileStore,
) : CampaignCache {
    val downloader: Storage = httpRequestExecutor
    val stateStore: CacheStateStore = fileStore
    val gson = Gson()
    val tracker = StateTracker(this)
    val stateMap = ConcurrentHashMap<String, CampaignCacheState>()

    override suspend fun deleteCache(campaignId: String) {
        // The in-memory entry is removed first, so lookups miss the campaign before the directory
        // call runs.
        stateMap.remove(campaignId)
        CompatUtils.readFileAsync((stateStore as CacheFileStore).locateDir(campaignId, null))
    }
}
