package app.cache

import java.io.File
import java.io.FileFilter

/**
 * Accepts the campaigns' directories of the cache folder.
 */
internal class CachedFileFilter : FileFilter {
    override fun accept(file: File) = file.isDirectory
}
