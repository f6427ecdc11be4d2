package applies

import app.cache.CacheRepository
import app.cache.CachedFilesChecker
import app.cache2.CacheResources

/**
 * Tells whether a campaign's cached part still has all of its files.
 */
internal class StateTracker(private val repository: CacheRepository) {
    suspend fun checkCachedFiles(resources: CacheResources): Boolean = CachedFilesChecker(repository, resources).check()
}
