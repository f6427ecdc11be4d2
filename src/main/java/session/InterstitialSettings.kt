package session

/**
 * A full-screen MAX unit (interstitial or rewarded) and the hosts it is given by placement.
 */
data class InterstitialSettings(
    val adUnitId: String = "",
    val hosts: Map<String, String> = emptyMap(),
    val isEnabled: Boolean = false
)
