/*
 * Opens one named SharedPreferences file through PrefsFactory at construction and exposes it as
 * preferences.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import app.config.PrefsFactory

class SettingsStore(context: Context) {
    val preferences: SharedPreferences = PrefsFactory.openPreferences(context, "com.lorrafen.analytics.SETTINGS")
}
