package registry

import android.content.Context

/**
 * Keeps the application context for the modules; ModulesInitializer sets it at process start, and
 * the service registry (activity tracker, sessions, app state) and the analytics module are made
 * then.
 */
object ModuleRegistry {

    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context
        ServiceRegistry.instance.get()
        domain.EtsModule.get()
    }
}
