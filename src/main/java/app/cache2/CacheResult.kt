package app.cache2

/**
 * How caching a campaign's part ended.
 */
sealed class CacheResult

object CacheSuccess : CacheResult()

/** [errorCode] is the HTTP code of the download that failed, null when it threw. */
data class CacheFailure(val errorCode: Int?) : CacheResult()
