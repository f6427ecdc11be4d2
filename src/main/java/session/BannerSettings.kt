package session

/**
 * MAX banner units: the main unit, and the loading unit that shows for a number of touches within
 * a period (seconds) in the placements it is given for.
 */
data class BannerSettings(
    val isEnabled: Boolean = false,
    val adUnitId: String = "",
    val loadingEnabled: Boolean = false,
    val loadingAdUnitId: String = "",
    val touchesLimit: Int = 0,
    val periodSec: Long = 1800L,
    val loadingPlacements: Map<String, String> = emptyMap()
)
