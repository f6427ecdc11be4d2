/*
 * Returns the app's cache directory, reading Context.cacheDir on the IO dispatcher so callers
 * suspend instead of blocking.
 */
package app.cachedir

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CacheDirProvider(val context: Context) {
    suspend fun getCacheDir(): File {
        return withContext(Dispatchers.IO) {
            context.cacheDir
        }
    }
}
