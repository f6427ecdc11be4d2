// Stand-in for the Moloco SDK's mediation component: the current session, user and platform
// states and the app's extras, which the mediation initializer is built from.
package mediation

import kotlinx.coroutines.flow.MutableStateFlow
import platform.PlatformInfoImpl

class MediationComponent(
    sessionState: Any?,
    userState: Any?,
    platformInfo: PlatformInfoImpl,
    private val extras: Map<String, String>
) {
    val sessionTracker = MutableStateFlow(sessionState)
    val userState = MutableStateFlow(userState)
    val platformInfo = MutableStateFlow<Any?>(platformInfo)

    fun appExtras(): Map<String, String> = extras
}
