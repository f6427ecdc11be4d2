package settings

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

/**
 * The sessions' stored values: the id of the last session, counted up by one for each new session,
 * and the app version (vid) that it ran in.
 */
class SettingsHolder(context: Context, kind: Int) {

    private val context = context.applicationContext

    val preferences: Any = context.getSharedPreferences("lorrafen_session", Context.MODE_PRIVATE)

    /**
     * The app's version code.
     */
    @Suppress("DEPRECATION")
    fun currentVid(): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /**
     * Stores and returns the ids of a new session: the last id plus one, and the current vid.
     */
    @Synchronized
    fun nextIds(): Pair<Int, Int> {
        val prefs = preferences as SharedPreferences
        val id = prefs.getInt(SESSION_ID, 0) + 1
        prefs.edit().putInt(SESSION_ID, id).apply()
        return Pair(id, currentVid())
    }

    private companion object {
        const val SESSION_ID = "wemkePJ82HMtV4dE"
    }
}
