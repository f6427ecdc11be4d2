package adsettings

import ads.prefs.AdSettings2
import ads.prefs.NullableDoublePrefs
import android.app.Application
import app.ads.PreferenceStore
import settings.AdsSettings

/**
 * Opens the ads settings file once: AdSettings2 (counters, timestamps and price floors) over it,
 * and a PreferenceStore (flags) over the same SharedPreferences.
 */
class AdsSettingsImpl(application: Application) : AdsSettings {

    internal val adSettings: AdSettings2 = AdSettings2(application)

    override val preferences: PreferenceStore = PreferenceStore(adSettings.prefs)

    /**
     * Each ad format's next price floor, which its post-bid manager reads and writes.
     */
    val bannerSettings: NullableDoublePrefs
        get() = adSettings.bannerNextFloor

    val interstitialSettings: NullableDoublePrefs
        get() = adSettings.interstitialNextFloor

    val rewardedSettings: NullableDoublePrefs
        get() = adSettings.rewardedNextFloor
}
