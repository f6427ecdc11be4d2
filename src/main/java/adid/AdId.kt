package adid

/**
 * The id of one ad impression.
 */
data class AdId(val id: String)
