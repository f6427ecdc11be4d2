package floors

/**
 * Price floors of a load cycle: whether they are on, the floors, and whether the cycle ends after
 * the last one.
 */
class FloorConfig(val enabled: Boolean, val floors: List<Double>, val endCycle: Boolean)
