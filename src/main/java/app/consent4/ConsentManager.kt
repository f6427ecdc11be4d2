package app.consent4

import app.adapters.AnalyticsRouter
import android.content.Context
import defaults.ConfigDefaults
import policy.ConfigRetryPolicy
import registry.ServiceRegistry
import app.session.SdkConfigManager
import sdkconfig.SdkConfigOptions
import services.SdkServicesProvider
import settings.SettingsStore
import startup.ConfigInitializer

class ConsentManager(private val context: Context) {

    companion object {
        private val DEFAULT_CONFIG = ConfigDefaults(3, 0)
    }

    /**
     * Cast assumes the registry instance is a ServiceRegistry; any other type throws
     * ClassCastException during construction.
     */
    private val vendorListSource: SdkServicesProvider =
        (ServiceRegistry.instance as ServiceRegistry).servicesProvider()
    /**
     * Holds the AnalyticsRouter object itself, not a new instance.
     */
    private val defaultVendors: AnalyticsRouter = AnalyticsRouter
    private val storage: SdkConfigOptions = SdkConfigManager.DEFAULT_OPTIONS
    private var consentRepository: ConfigRetryPolicy? = null
    private var settings: SettingsStore? = null

    init {
        // Runs the initializer in the background.
        df.g_2(ConfigInitializer(this, 11), 1)
            .i(sf.e_2.c)
            .f()
    }
}
