package registry

import android.content.Context

/**
 * Keeps the application context for the modules; ModulesInitializer sets it at process start, and
 * the service registry (activity tracker, sessions, app state), the analytics module and the SDK
 * config manager (which requests the config at each session, on a connection and after the
 * identification) are made then.
 */
object ModuleRegistry {

    lateinit var context: Context
        private set

    /**
     * The SDK config manager, for the modules that map their config from the SDK config.
     */
    internal lateinit var sdkConfig: app.session.SdkConfigProvider
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context
        ServiceRegistry.instance.get()
        domain.EtsModule.get()
        sdkConfig = app.session.SdkConfigManager(context)
    }
}
