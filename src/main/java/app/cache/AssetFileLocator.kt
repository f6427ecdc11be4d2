/*
 * Resolves a file named by rendererId inside the directory that locateDir returns for the campaign
 * and key.
 */
package app.cache

import app.cache2.CachePart as AssetKey
import java.io.File

internal suspend fun locateAssetFile(
    store: CacheFileStore,
    campaignId: String,
    cacheKey: AssetKey,
    rendererId: String,
): File {
    return File(store.locateDir(campaignId, cacheKey), rendererId)
}
