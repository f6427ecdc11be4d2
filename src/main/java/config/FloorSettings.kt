package config

/**
 * Price floors as the remote config gives them. The flags are 0 or 1 and any field may be
 * missing; CompatUtils.toFloorConfig turns them into a FloorConfig.
 */
data class FloorSettings(
    val enabled: Int? = null,
    val fallbackEnabled: Int? = null,
    val floors: List<Double>? = null
)
