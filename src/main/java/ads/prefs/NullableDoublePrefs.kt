package ads.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class NullableDoublePrefs(
    private val prefs: SharedPreferences,
    private val key: String,
) {

    // The value is stored as the raw bits of the double in a long entry.
    fun readDouble(): Double? =
        if (!prefs.contains(key)) null else Double.fromBits(prefs.getLong(key, 0L))

    fun writeDouble(value: Double?) {
        prefs.edit(commit = true) {
            // Null removes the key, so readDouble returns null rather than a stored 0.0.
            if (value == null) {
                remove(key)
            } else {
                putLong(key, value.toRawBits())
            }
        }
    }
}
