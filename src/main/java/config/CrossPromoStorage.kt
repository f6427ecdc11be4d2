package config

import ads.AdsConfig
import android.content.Context

/**
 * Keeps the last SDK config received ([load], [saveConfig]) and the cross-promo config with its
 * version ([save]; "" and "{}" clear it).
 */
class CrossPromoStorage(context: Context) {

    private val preferences = context.getSharedPreferences("cross_promo_storage", Context.MODE_PRIVATE)

    /**
     * The last SDK config stored; null before the first.
     */
    fun load(): AdsConfig? = preferences.getString(KEY_SDK_CONFIG, null)?.let { AdsConfig.parse(it) }

    val storedConfig: String?
        get() = preferences.getString(KEY_SDK_CONFIG, null)

    fun saveConfig(json: String) {
        preferences.edit().putString(KEY_SDK_CONFIG, json).apply()
    }

    fun save(version: String, json: String) {
        preferences.edit().putString(KEY_VERSION, version).putString(KEY_CROSS_PROMO, json).apply()
    }

    val version: String
        get() = preferences.getString(KEY_VERSION, "") ?: ""

    val crossPromoConfig: String
        get() = preferences.getString(KEY_CROSS_PROMO, "{}") ?: "{}"

    private companion object {
        const val KEY_SDK_CONFIG = "sdk_config"
        const val KEY_VERSION = "cross_promo_version"
        const val KEY_CROSS_PROMO = "cross_promo_config"
    }
}
