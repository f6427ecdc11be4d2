package migration

import android.content.Context

/**
 * Brings one settings store up to the current settings version before it is read. The version
 * that a store has reached is kept per store class, so the steps run once per install.
 */
class SettingsMigration(private val context: Context, private val settings: Any) {

    fun migrate() {
        val versions = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = settings.javaClass.name
        val from = versions.getInt(key, 0)
        if (from >= CURRENT_VERSION) {
            return
        }
        // No store has an older layout to convert yet; reaching a version only records it.
        versions.edit().putInt(key, CURRENT_VERSION).apply()
    }

    private companion object {
        const val PREFS_NAME = "com.lorrafen.SETTINGS_MIGRATIONS"
        const val CURRENT_VERSION = 1
    }
}
