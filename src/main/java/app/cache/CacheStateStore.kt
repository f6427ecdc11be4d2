package app.cache

import java.io.File

/**
 * Where each campaign's cache state is kept.
 */
internal interface CacheStateStore {
    fun entryFile(campaignId: String): File
}
