package storage

import android.content.Context
import java.io.File

/**
 * Where data stores keep their files: "datastore/" under the app's files directory.
 */
object StorageFiles {

    @JvmStatic
    fun dataStoreFile(context: Context, fileName: String): File =
        File(context.applicationContext.filesDir, "datastore/$fileName")
}
