package startuptracking

import android.content.Context
import app.ads.StringPreferenceAccessor
import preferences.Preference

/**
 * What the start keeps across runs: the push messaging token, stored when it is refreshed.
 */
class StartupTracker(context: Context) {

    private val preferences = context.getSharedPreferences("startup_tracker", Context.MODE_PRIVATE)

    @JvmField
    val tokenPreference = Preference(preferences, "fcm_token", "", StringPreferenceAccessor.INSTANCE)
}
