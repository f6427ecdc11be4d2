/*
 * Reads the stored JSON entry for one key and turns it into a CampaignCacheState. A missing file,
 * a null parse or any thrown error gives an empty state for the key instead. Whatever comes back
 * is also stored in repository.states under the key.
 */
package app.cache

import app.cache2.CampaignCacheState
import app.cachedto.CampaignStateDto as CacheEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheEntryLoader(
    private val repository: CacheRepository,
    private val key: String
) {
    suspend fun load(): CampaignCacheState {
        // runCatching turns any exception from reading or parsing into null, so a bad file gets
        // the same empty state as a missing one.
        val state = runCatching { loadEntry() }.getOrNull()
            ?: CampaignCacheState(key, null, null, null)

        repository.states[key] = state

        return state
    }

    private suspend fun loadEntry(): CampaignCacheState? {
        val indexFile = withContext(Dispatchers.IO) {
            repository.storage.entryFile(key)
        }

        // A path that does not exist or is a directory means there is no saved entry.
        if (!indexFile.isFile) return null

        return repository.gson
            .fromJson(indexFile.readText(), CacheEntry::class.java)
            ?.toState()
    }
}
