package app.cache

import android.content.Context
import app.cache2.CachePart
import java.io.File

/**
 * Where the cross promo's cache lives: a directory per campaign under the cache directory's
 * modules-crosspromo folder, with the campaign's state.json and a directory per cached part.
 */
internal class CacheFileStore(val cacheDirProvider: Context) : CacheStateStore {

    private fun campaignDir(campaignId: String) =
        File(File(cacheDirProvider.cacheDir, "modules-crosspromo"), campaignId)

    /** The campaign's directory, or its part's when a part is given. */
    suspend fun locateDir(campaignId: String, cachePart: CachePart?): File =
        loadCacheEntryFile(cachePart, this, campaignId)

    override fun entryFile(campaignId: String) = File(campaignDir(campaignId), "state.json")

    fun getDirectory(campaignId: String, cachePart: CachePart) = File(campaignDir(campaignId), cachePart.fileName())

    fun resolveFile(campaignId: String, cachePart: CachePart, fileName: String) =
        File(getDirectory(campaignId, cachePart), fileName)
}

/** Deletes the directory with all that it holds. */
internal fun deleteDirectory(dir: File) = dir.deleteRecursively()
