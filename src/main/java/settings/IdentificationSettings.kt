package settings

import android.content.Context
import app.ads.StringPreferenceAccessor
import preferences.Preference

/**
 * The identifiers that are kept across starts, in the "identification" preferences.
 */
class IdentificationSettings(context: Context) {

    private val preferences = context.getSharedPreferences("identification", Context.MODE_PRIVATE)

    val installationIdPreference = Preference(preferences, "installation_id", "", StringPreferenceAccessor.INSTANCE)

    val euidPreference = Preference(preferences, "euid", "", StringPreferenceAccessor.INSTANCE)
}
