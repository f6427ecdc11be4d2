/*
 * Builds a consent manager that resolves its service lookup, tracker and default options during
 * construction, then hands itself to ConfigInitializer on the RxJava io scheduler. The constructor
 * returns before that work finishes. consentRepository and settings start as null, so code that
 * reads them must allow for null until they are assigned.
 */
package app.consent4

import tracking.EventTracker as AnalyticsRouter
import android.content.Context
import defaults.ConfigDefaults
import retry.ConfigRetryPolicy
import registry.ServiceRegistry
import app.session.SdkConfigManager
import sdkconfig.SdkConfigOptions
import registry.ServiceLookup as SdkServicesProvider
import settings.SettingsStore
import startup.ConfigInitializer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ConsentManager(internal val context: Context) {

    companion object {
        private val DEFAULT_CONFIG = ConfigDefaults(3, 0)
    }

    private val vendorListSource: SdkServicesProvider =
        (ServiceRegistry.instance.get() as ServiceRegistry).servicesProvider()
    private val defaultVendors: AnalyticsRouter = AnalyticsRouter
    private val storage: SdkConfigOptions = SdkConfigManager.DEFAULT_OPTIONS
    internal var consentRepository: ConfigRetryPolicy? = null
    internal var settings: SettingsStore? = null

    /**
     * Property initializers above run first, in declaration order, so every field is set before
     * this object is passed to the initializer.
     */
    init {
        // Runs the initializer in the background.
        Completable.fromAction(ConfigInitializer(this, 11))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
