package app.ads.request

/**
 * One load request: the attempt of the load cycle that it belongs to and when it started. Each
 * loader asks for its own unit.
 */
data class AdRequestParams(
    val attempt: Int,
    val timestamp: Long
)
