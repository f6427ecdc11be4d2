package config

import android.content.Context

/**
 * The cross-promo's settings kept across runs: whether the end card promo shows.
 */
class CrossPromoPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("cross_promo_prefs", Context.MODE_PRIVATE)

    var endCardPromoEnabled: Boolean
        get() = preferences.getBoolean("end_card_promo_enabled", true)
        set(value) = preferences.edit().putBoolean("end_card_promo_enabled", value).apply()
}
