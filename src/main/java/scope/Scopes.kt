package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK config's scopes: [sessionScope] follows the session's events, [loadingScope] runs the
 * config requests. One failed job does not cancel the others.
 */
object Scopes {
    val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val loadingScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
