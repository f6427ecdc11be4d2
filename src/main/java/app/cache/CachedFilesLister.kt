/*
 * Lists the names of entries in the modules-crosspromo folder that CachedFileFilter accepts.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun listCachedFiles(store: CacheFileStore): Set<String> {
    val files = withContext(Dispatchers.IO) {
        File(store.cacheDirProvider.getCacheDir(), "modules-crosspromo")
    }.listFiles(CachedFileFilter()) ?: return emptySet()
    val names = ArrayList<String>(files.size)
    for (file in files) {
        names.add(file.name)
    }
    return names.toSet()
}
