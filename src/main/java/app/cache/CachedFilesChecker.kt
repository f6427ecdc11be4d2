/*
 * Reports whether every file listed in a CacheResources is on disk. An empty content map gives
 * true. A null or empty file name gives false at once.
 */
package app.cache

import app.cache2.CacheResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CachedFilesChecker(
    private val repository: CacheRepository,
    private val resources: CacheResources
) {
    suspend fun check(): Boolean {
        return resources.content.values.all { fileName ->
            val fileFullName = fileName?.takeIf(String::isNotEmpty) ?: return false
            val cacheFile = withContext(Dispatchers.IO) {
                repository.storage.resolveFile(resources.campaignId, resources.cachePart, fileFullName)
            }

            // Only a regular file counts; a directory at that path does not.
            cacheFile.isFile
        }
    }
}
