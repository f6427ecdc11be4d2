/*
 * Keeps ad-related counters, timestamps, price floors and saved load states in one
 * SharedPreferences file opened through PrefsFactory. Most values are delegated properties whose
 * delegates read or write prefs under a fixed key on every access, so the object itself caches
 * nothing. Writes to the two interstitial impression counters also update impressionNCounter
 * through ImpressionCounterCallback. Declaration order matters: prefs, revenueStore and the
 * adapter exist before the init block hands this to SettingsMigration, while the delegated
 * properties below are created only after it.
 */
package ads.prefs

import android.app.Application
import android.content.SharedPreferences

import androidx.core.content.edit

import com.lorrafen.ads.settings.adapters.SafetyInfoAdapterV1
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import adtype.AdSlotConfig
import adcontroller.AdControllerLoadState
import converter.ValueConverter
import migration.SettingsMigration
import safety.SafetyInfo
import app.ads.PreferenceStore
import preferences.Preference as StoredPreference
import app.config.PrefsFactory

internal class AdSettings2(
    context: Application,
) : SessionSettings {

    val prefs: SharedPreferences = PrefsFactory.openPreferences(context, "com.lorrafen.ads.SETTINGS")
    @JvmField
    val revenueStore: PreferenceStore = PreferenceStore(prefs)
    private val safetyInfoAdapter = SafetyInfoAdapterV1()
    /**
     * Built on first use with safetyInfoAdapter registered for SafetyInfo, so that field must
     * already be set; it is, being declared above.
     */
    val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(SafetyInfo::class.java, safetyInfoAdapter).create()
    }

    init {
        // The migration receives this while construction is still in progress.
        listOf(SettingsMigration(context, this)).forEach { instance ->
            instance.migrate()
        }
    }

    var bannerImpressionCount by IntPrefDelegate(this, "banner_impressions")
    var bannerClickCount by IntPrefDelegate(this, "banner_clicks")
    /**
     * After each write, whatever the value, impressionNCounter goes up by one, e.g. writing 5
     * stores 5 and moves impressionNCounter from 3 to 4.
     */
    var interstitialImpressionCount by IntPrefDelegate(this, "interstitial_impressions", ImpressionCounterCallback(this, 1))
    /**
     * After each write impressionNCounter is reset to 0.
     */
    var interstitialCrossPromoImpressionCount by IntPrefDelegate(this, "interstitial_crosspromo_impressions", ImpressionCounterCallback(this, 0))
    var interstitialClickCount by IntPrefDelegate(this, "interstitial_clicks")
    var rewardedImpressionCount by IntPrefDelegate(this, "rewarded_impressions")
    var interstitialCrossPromoLastImpression by LongPrefDelegate(this, "last_interstitial_crosspromo_imp_ts")
    var impressionNCounter by IntPrefDelegate(this, "impression_n_counter")
    var abTestWaterfallSessionToSend by IntPrefDelegate(this, "KEY_SESSION_TO_SEND")

    /**
     * Mode 1 means an empty-string default, so reads give "" rather than null while the key is
     * absent.
     */
    var abTestWaterfallCurrentGroup by StringPrefDelegate(this, "KEY_CURRENT_GROUP", 1)
    var spentTimeSeconds by LongPrefDelegate(this, "spent_time")
    var consecutiveDaysCount by IntPrefDelegate(this, "consecutive_days")

    /**
     * Mode 0 keeps a null default, so reads give null until a version is stored.
     */
    var lastAppVersion by StringPrefDelegate(this, "last_app_version", 0)
    var nImpressionVersion by IntPrefDelegate(this, "nimpression_version")
    var nImpressionCount by IntPrefDelegate(this, "nimpression_impressions")
    var nImpressionLastSent by IntPrefDelegate(this, "nimpression_last_count_sent")
    var nImpressionConfigCount by IntPrefDelegate(this, "nimpression_config_count")

    // For the banner ad unit switching feature
    var bannerAdUnitSwitchImpressions by IntPrefDelegate(this, "banner_adunit_switch_impressions")
    var bannerAdUnitLastActiveTimestamp by LongPrefDelegate(this, "banner_adunit_last_active_timestamp")

    var lastCrashTimestamp by LongPrefDelegate(this, "last_crash_timestamp")
    var lastAnrTimestamp by LongPrefDelegate(this, "last_anr_timestamp")

    /**
     * Each floor reads as null while its key is absent; writing null removes the entry.
     */
    val bannerNextFloor = NullableDoublePrefs(prefs, "cf_banner_next_floor")
    val interstitialNextFloor = NullableDoublePrefs(prefs, "cf_inter_next_floor")
    val rewardedNextFloor = NullableDoublePrefs(prefs, "cf_rewarded_next_floor")

    // Show counters for the price ceiling feature.
    var bannerShowCounter by IntPrefDelegate(this, "price_ceiling_banner_show_counter")
    var interstitialShowCounter by IntPrefDelegate(this, "price_ceiling_interstitial_show_counter")
    var rewardedShowCounter by IntPrefDelegate(this, "price_ceiling_rewarded_show_counter")

    /**
     * Reads back the saved load state for the given ad type and removes it from prefs —
     * each state is consumed at most once. Returns null if nothing was saved.
     */
    fun popLoadState(config: AdSlotConfig): AdControllerLoadState? {
        // The when is exhaustive over AdSlotConfig, so a new slot type needs its own key here.
        val key = when (config) {
            AdSlotConfig.BANNER -> "banner_load_state"
            AdSlotConfig.INTERSTITIAL -> "inter_load_state"
            AdSlotConfig.REWARDED -> "rewarded_load_state"
        }
        // A missing key gives a null string, which Gson turns into a null result; removal happens
        // only after parsing, so if parsing throws, the entry stays.
        val json = gson.fromJson(prefs.getString(key, null), AdControllerLoadState::class.java)
        // commit = true writes synchronously, so the removal is on disk before the state is
        // returned.
        prefs.edit(commit = true) { remove(key) }
        return json
    }

    /**
     * Each access asks revenueStore for a new preference object under REVENUE_KEY with default
     * 0.0.
     */
    val lifetimeRevenue: StoredPreference<Double>
        get() = revenueStore.getObject(REVENUE_KEY, 0.0, ValueConverter(0))

    /**
     * Stores true under the caller's key through apply, so the disk write is asynchronous.
     */
    fun setFlag(key: String) {
        prefs.edit { putBoolean(key, true) }
    }

    private companion object {
        const val REVENUE_KEY = "nimpression_revenue"
    }
}
