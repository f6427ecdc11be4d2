package converter

import android.content.SharedPreferences
import app.ads.PreferenceAccessor

/**
 * Reads and writes a stored value that SharedPreferences has no type for. Kind 0 is a Double,
 * kept as the raw bits of the double in a long entry; other kinds keep the value's text.
 */
class ValueConverter(private val kind: Int) : PreferenceAccessor {

    override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? {
        if (!sharedPreferences.contains(str)) {
            return obj
        }
        return when (kind) {
            0 -> Double.fromBits(sharedPreferences.getLong(str, 0L))
            else -> sharedPreferences.getString(str, obj?.toString())
        }
    }

    override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
        when (kind) {
            0 -> editor.putLong(str, (obj as Double).toRawBits())
            else -> editor.putString(str, obj?.toString())
        }
    }
}
