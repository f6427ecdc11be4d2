package mediation

/**
 * Checked price floors, sorted ascending. enabled is only true with at least one floor.
 */
data class FloorConfig(
    val enabled: Boolean,
    val fallbackEnabled: Boolean,
    val floors: List<Double>
)
