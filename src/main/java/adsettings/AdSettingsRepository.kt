package adsettings

import android.content.SharedPreferences

/**
 * Reads the stored ads settings.
 */
class AdSettingsRepository(preferences: SharedPreferences) {
    @JvmField
    val storage = Storage(preferences)

    /** The stored settings as a snapshot of their values, or null when none are stored. */
    class Storage(private val preferences: SharedPreferences) {
        fun read(): AdSettings? {
            val values = preferences.all.mapValues { it.value.toString() }
            return if (values.isEmpty()) null else AdSettingsSnapshot(values)
        }
    }
}
