/*
 * Resolves a path under the cache directory's modules-crosspromo folder, where dirName gives the
 * subdirectory. A non-null key appends its file name, while a null key returns the directory
 * itself.
 */
package app.cache

import app.cache2.CachePart as AssetKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun loadCacheEntryFile(cacheKey: AssetKey?, store: CacheFileStore, dirName: String): File {
    return withContext(Dispatchers.IO) {
        val base = withContext(Dispatchers.IO) {
            File(withContext(Dispatchers.IO) {
                File(store.cacheDirProvider.getCacheDir(), "modules-crosspromo")
            }, dirName)
        }
        if (cacheKey == null) base else File(base, cacheKey.fileName())
    }
}
