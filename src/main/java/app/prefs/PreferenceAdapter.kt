package app.prefs

import android.content.SharedPreferences
import app.ads.PreferenceAccessor
import applies.Region
import applies.RegionSource

/**
 * Stores an enum preference by name: kind 6 the region, kind 7 where it came from. A name that
 * no longer matches gives the default.
 */
class PreferenceAdapter(private val kind: Int) : PreferenceAccessor {

    override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? {
        val name = sharedPreferences.getString(str, null) ?: return obj
        val values: Array<out Enum<*>> = when (kind) {
            6 -> Region.values()
            else -> RegionSource.values()
        }
        return values.firstOrNull { it.name == name } ?: obj
    }

    override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
        editor.putString(str, (obj as Enum<*>).name)
    }
}
