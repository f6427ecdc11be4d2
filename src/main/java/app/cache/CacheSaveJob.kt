/*
 * Downloads one cache request's files into a fresh directory, then merges them into the key's
 * state and saves it. run wraps save and logs. Any failure, whether returned or thrown, deletes
 * the directory, so no partial download stays on disk. The state comes from repository.states, or
 * is loaded from disk when it is not there yet.
 */
package app.cache

import app.cache2.CachePart as CacheRequest
import app.cache2.CacheResources
import app.cache2.CacheResult
import app.cache2.CacheFailure
import app.cache2.CacheSuccess
import java.io.File
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheSaveJob(
    private val repository: CacheRepository,
    private val cacheKey: String,
    private val request: CacheRequest,
    private val fileNames: List<String>
) {
    suspend fun run(): CacheResult {
        if (CacheLog.isEnabled) {
            CacheLog.logger.log(Level.FINE, "[Cache][Repository] Start cache ${request.id()}")
        }
        // An exception thrown during save becomes a failure with no error code, so the cleanup
        // below also runs for it.
        val result = runCatching { save() }.getOrNull() ?: CacheFailure(errorCode = null)

        if (result is CacheFailure) {
            if (CacheLog.isEnabled) {
                CacheLog.logger.log(
                    Level.WARNING,
                    "[Cache][Repository] Failed. Delete loaded files: ${request.id()}, $cacheKey"
                )
            }
            deleteDirectory(repository.storage.getDirectory(cacheKey, request))
        }

        return result
    }

    private suspend fun save(): CacheResult {
        // The directory is cleared and made again first, so files from an earlier run of the same
        // request never mix with new ones.
        val directory = repository.storage.getDirectory(cacheKey, request).also {
            deleteDirectory(it)
            it.mkdirs()
        }
        val content = mutableMapOf<String, String>()

        // Each name is passed to the downloader as its URL, and the file is saved under a random
        // temp name.
        fileNames.forEach { fileName ->
            val targetFile = withContext(Dispatchers.IO) {
                File.createTempFile("cache", null, directory)
            }

            // The mapping is added before the download, so the map already holds this entry even
            // if the download then fails.
            content[fileName] = targetFile.name

            val result = withContext(Dispatchers.IO) {
                UrlDownloadWithRetry(repository, fileName, targetFile).run()
            }

            // The first failed download ends the loop, so later names are not tried and run
            // deletes the directory.
            if (result is CacheFailure) return result
        }

        // Falls back to CacheEntryLoader, which also puts the state it loads into
        // repository.states, so later saves for this key skip the disk read.
        val state = (
            repository.states[cacheKey]
                ?: withContext(Dispatchers.IO) { CacheEntryLoader(repository, cacheKey).load() }
            ).withResources(request, CacheResources(cacheKey, request, content))

        withContext(Dispatchers.IO) { repository.saveState(state) }
        if (CacheLog.isEnabled) {
            CacheLog.logger.log(Level.FINE, "[Cache][Repository] Successfully cached: ${request.id()}")
        }

        return CacheSuccess
    }
}
