package vendorlist

import android.content.Context
import app.network.ConnectionManager
import app.network.ConnectionManager as ConnectionProvider
import com.lorrafen.consent2.R
import java.util.Locale

/**
 * Keeps the context and connection provider given at construction.
 */
class VendorListSourceImpl(
    context: Context,
    connectionManager: ConnectionManager
) : VendorListSource {

    private val context: Context = context
    private val connectionManager: ConnectionProvider = connectionManager

    /**
     * The vendor list ships with the app (res/raw/vendor_list.json, one per language); the
     * language's copy is read, or the default one where the app has none.
     */
    override fun loadVendorList(language: String): String {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        val localized = context.createConfigurationContext(configuration)
        return localized.resources.openRawResource(R.raw.vendor_list).bufferedReader().use { it.readText() }
    }
}
