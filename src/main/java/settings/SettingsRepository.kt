package settings

import android.content.Context
import app.consent3.ConsentStorage
import com.google.gson.Gson
import consent.agap.AgapConsentState
import consent.ccpa.CcpaConsentState
import consent.easy.EasyConsentState
import consent.eprivacy.ConsentType
import consent.gdpr.ConsentSettings
import consent.gdpr.ConsentStatus
import prefs.PreferenceStore

/**
 * The consent code's settings, one SharedPreferences file per part ("consent_<part>"); the IAB
 * keys of every part go to the app's default preferences. [gson] writes the JSON that the parts
 * store.
 */
class SettingsRepository(context: Context, val gson: Gson) {

    /** The step machine's flags: the initial check passed, a sync pending. */
    val consentSettings = ConsentStorage(PreferenceStore(prefs(context, "flow")))

    /** The region and where it came from, and the vendor list version the server asks for. */
    val sessionSettings = ConsentStorage(PreferenceStore(prefs(context, "applies")))

    val gdprSettings = ConsentSettings(context, FILE_PREFIX + "gdpr", ConsentStatus.UNKNOWN)
    val vendorSettings = ConsentSettings(context, FILE_PREFIX + "vendor_list")
    val stateSettings = ConsentSettings(context, FILE_PREFIX + "eprivacy", ConsentType.UNKNOWN)
    val validationSettings = ConsentSettings(context, FILE_PREFIX + "easy", EasyConsentState.UNKNOWN)
    val interceptorSettings = ConsentSettings(context, FILE_PREFIX + "ccpa", CcpaConsentState.UNKNOWN)
    val processorSettings = ConsentSettings(context, FILE_PREFIX + "agap", AgapConsentState.UNKNOWN)
    val timeSettings = ConsentSettings(context, FILE_PREFIX + "partners")
    val analyticsSettings = ConsentSettings(context, FILE_PREFIX + "analytics")
    val applicationSettings = ConsentSettings(context, FILE_PREFIX + "application")
    val initializerSettings = ConsentSettings(context, FILE_PREFIX + "sync")

    private companion object {
        const val FILE_PREFIX = "consent_"

        fun prefs(context: Context, part: String) = context.getSharedPreferences(FILE_PREFIX + part, Context.MODE_PRIVATE)
    }
}
