package app.ads.settings

import android.content.SharedPreferences

/**
 * An ad unit's stored counters: its impressions and when the last one was.
 */
class AdUnitSettings(private val prefs: SharedPreferences) {

    var impressions: Int
        get() = prefs.getInt("impressions", 0)
        set(value) = prefs.edit().putInt("impressions", value).apply()

    var lastImpressionTimestamp: Long
        get() = prefs.getLong("last_impression_timestamp", 0L)
        set(value) = prefs.edit().putLong("last_impression_timestamp", value).apply()
}
