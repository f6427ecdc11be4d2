package preferences

import android.content.SharedPreferences
import app.ads.PreferenceAccessor

/**
 * One value kept in SharedPreferences under its key, read and written through its accessor.
 */
class Preference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val accessor: PreferenceAccessor
) {

    @Suppress("UNCHECKED_CAST")
    fun get(): T = accessor.read(key, defaultValue, preferences) as T

    fun set(value: T) {
        val editor = preferences.edit()
        accessor.write(key, value, editor)
        editor.apply()
    }
}
