package app.attribution

import android.content.Context

/**
 * The install attribution kept in the "install_attribution" preferences ("by" and "cost").
 */
class InstallAttributionStore(context: Context) : InstallAttribution {
    private val preferences = context.getSharedPreferences("install_attribution", Context.MODE_PRIVATE)

    override val installBy: String? get() = preferences.getString("by", null)

    override val installCost: Double get() = preferences.getFloat("cost", 0f).toDouble()
}
