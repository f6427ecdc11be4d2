package storage

import R.AdController2
import android.content.SharedPreferences
import app.ads.PreferenceAccessor
import prefs.PreferenceSource

/**
 * A value kept in SharedPreferences: whether it was saved, its value (the default until it is)
 * and saving a new one, through the preference's accessor.
 */
class PersistedValue(val preference: PreferenceSource) {

    private val source: AdController2
        get() = preference as AdController2

    private val preferences: SharedPreferences
        get() = source.store as SharedPreferences

    private val key: String
        get() = source.calendar as String

    fun isSet(): Boolean = preferences.contains(key)

    fun get(): Any? = source.readValue()

    fun set(value: Any?) {
        val editor = preferences.edit()
        (source.session as PreferenceAccessor).write(key, value, editor)
        editor.apply()
    }
}
