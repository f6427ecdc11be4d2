/*
 * Routes by action: 0 returns the eprivacy status, 1 syncs the accepted state, and any other value
 * refreshes analytics; the input is ignored.
 */
package consent.eprivacy

internal class ConsentCallback(
    private val consentManager: ConsentManager,
    private val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (action) {
        0 -> consentManager.eprivacy.status()

        1 -> {
            consentManager.syncAcceptedState()
            Unit
        }

        else -> {
            consentManager.refreshAnalytics()
            Unit
        }
    }
}
