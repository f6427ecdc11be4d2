package adsettings

import ads.prefs.AdSettings2
import android.app.Application
import app.ads.PreferenceStore
import settings.AdsSettings

/**
 * Opens the ads settings file once: AdSettings2 (counters and timestamps) over it, and a
 * PreferenceStore (flags) over the same SharedPreferences.
 */
class AdsSettingsImpl(application: Application) : AdsSettings {

    internal val adSettings: AdSettings2 = AdSettings2(application)

    override val preferences: PreferenceStore = PreferenceStore(adSettings.prefs)
}
