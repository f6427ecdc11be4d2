package prefs

import android.content.SharedPreferences
import preferences.PreferenceSource

/**
 * A SharedPreferences file and the prefix that its keys take.
 */
class PreferenceStore(sharedPreferences: SharedPreferences, private val prefix: String = "") {

    @JvmField
    val preferences: PreferenceSource = PreferenceSource(sharedPreferences)

    fun key(name: String): String = prefix + name
}
