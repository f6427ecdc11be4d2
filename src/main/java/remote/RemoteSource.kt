package remote

/**
 * Where a repository fetches its value from.
 */
interface RemoteSource {

    /** The fetched value, or null when none could be had. */
    suspend fun fetch(): Any?
}
