package registry

import activity.ActivityState
import android.app.Application
import android.content.Context
import app.session2.SessionManager
import app.session2.SessionTracker
import app.state.AppStateCollector
import app.state.AppStateTracker
import javax.inject.Provider

/**
 * The app's long-lived services, made once for the process: the activity tracker (registered for
 * the activities' lifecycle callbacks), the session state machine and the application state
 * tracker that follows it.
 */
class ServiceRegistry(context: Context) : ServiceLookup {

    private val application = context.applicationContext as Application

    val activityTracker = ActivityState().also { application.registerActivityLifecycleCallbacks(it) }

    val sessionManager: SessionTracker = SessionManager(application, activityTracker)

    val appStateTracker: AppStateCollector = AppStateTracker(application, sessionManager)

    fun sessionTracker(): SessionTracker = sessionManager

    /** The registry as the lookup of the app's services that ServiceRegistry.instance hands out. */
    fun servicesProvider(): ServiceLookup = this

    val sessionTracker: SessionTracker
        get() = sessionManager

    companion object {
        private var made: ServiceRegistry? = null

        private val single: ServiceRegistry
            @Synchronized get() = made?.takeIf { it.application === ModuleRegistry.context }
                ?: ServiceRegistry(ModuleRegistry.context).also { made = it }

        /**
         * The one registry, made on first use from the context that ModuleRegistry keeps (again
         * only when that context is another application, as in tests that start the app anew).
         */
        @JvmField
        val instance = Provider<ServiceLookup> { single }

        @JvmField
        val PROVIDER = instance

        @JvmStatic
        fun getInstance(): ServiceRegistry = single
    }
}
