package T5

/**
 * What each MAX rewarded load is given beside its floor: the extra parameters set on the ad.
 */
data class MaxConfig(
    val extraParameters: Map<String, String> = emptyMap()
)
