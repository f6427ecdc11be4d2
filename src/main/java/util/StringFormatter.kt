package util

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * String values kept in SharedPreferences.
 */
object StringFormatter {

    /**
     * Stores the value under the key; null removes the key, so it reads as its default again.
     */
    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit {
            if (value == null) remove(key) else putString(key, value)
        }
    }
}
