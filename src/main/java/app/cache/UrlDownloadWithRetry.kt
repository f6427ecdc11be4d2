/*
 * Downloads one URL into a target file, retrying on failure, and turns the final outcome into a
 * CacheResult. The first attempt is made at once. Up to three retries follow, each after its own
 * delay, so there are at most four attempts. Each attempt reuses the same target file. The result
 * of the last attempt decides the return value.
 */
package app.cache

import app.cache2.CacheResult
import app.cache2.CacheFailure
import app.cache2.CacheSuccess
import java.io.File
import java.util.logging.Level
import kotlinx.coroutines.delay

internal class UrlDownloadWithRetry(
    private val repository: CacheRepository,
    private val url: String,
    private val targetFile: File
) {
    suspend fun run(): CacheResult {
        // The delays are in seconds. If every attempt fails, the total wait is 3 + 7 + 15 = 25
        // seconds.
        val retryOnFailureDelays = intArrayOf(3, 7, 15)
        var result = repository.downloader.download(DownloadRequest(url, targetFile))
        var failureDelayIndex = 0

        fun hasFailureDelay() = failureDelayIndex < retryOnFailureDelays.size

        // The loop stops at the first success or when there are no delays left. For example, if
        // the first two attempts fail and the third succeeds, it waits 3 s, then 7 s, and ends
        // with the index at 2.
        while (hasFailureDelay() && result !is DownloadSuccess) {
            val retryOnFailureTime = retryOnFailureDelays[failureDelayIndex++]

            if (CacheLog.isEnabled) {
                CacheLog.logger.log(Level.CONFIG, "[Cache][Repository] Retry in $retryOnFailureTime(s)")
            }

            delay(retryOnFailureTime * 1000L)

            result = repository.downloader.download(DownloadRequest(url, targetFile))
        }

        // This when is used as an expression, so its three branches must cover every possible
        // result type.
        return when (result) {
            is DownloadSuccess -> {
                if (CacheLog.isEnabled) {
                    CacheLog.logger.log(
                        Level.FINE,
                        "[Cache][Repository] Url cached: $url to ${targetFile.name}"
                    )
                }
                CacheSuccess
            }

            is DownloadError -> {
                if (CacheLog.isEnabled) {
                    CacheLog.logger.log(
                        Level.WARNING,
                        "[Cache][Repository] Url error: ${result.code}, ${result.message}"
                    )
                }
                // The downloader's error code goes into the failure so callers can see it.
                CacheFailure(errorCode = result.code)
            }

            is DownloadException -> {
                if (CacheLog.isEnabled) {
                    CacheLog.logger.log(Level.WARNING, "[Cache][Repository] Url exception", result.exception)
                }
                // An exception carries no code, so the error code is null, the same as for a save
                // that throws.
                CacheFailure(errorCode = null)
            }
        }
    }
}
