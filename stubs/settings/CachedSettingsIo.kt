// Stand-in for Firebase Crashlytics' settings cache: the settings JSON kept in a file on the device.
package settings

import java.io.File
import org.json.JSONObject

class CachedSettingsIo(private val file: File) {
    /** The cached settings, or null when none were written. */
    fun readCachedSettings(): JSONObject? = if (file.exists()) JSONObject(file.readText()) else null
}
