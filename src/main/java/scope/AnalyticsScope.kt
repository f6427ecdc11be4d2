package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of the events' background work; one failed job does not cancel the others.
 */
object AnalyticsScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
