package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope that the application state trackers collect in, for the life of the process.
 */
object TrackerScopes {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
