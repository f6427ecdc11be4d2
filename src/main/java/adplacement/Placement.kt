package adplacement

/**
 * The place in the game that an ad is asked for, by the name the game gives it.
 */
data class Placement(val name: String)
