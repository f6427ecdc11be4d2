package settings

import android.content.Context
import android.content.SharedPreferences
import prefs.PrefsFactory

/**
 * The preferences name is fixed; changing it opens a different store, so values saved under the
 * old name stop being read.
 */
class SettingsStore(context: Context) {
    val preferences: SharedPreferences = PrefsFactory.create(context, "com.lorrafen.analytics.SETTINGS")
}
