package applies

/**
 * Maps the applies server's region code to a [Region]; an unknown code gives UNKNOWN.
 */
internal object RegionCodes {
    fun fromCode(code: Int): Region = Region.values().firstOrNull { it.code == code } ?: Region.UNKNOWN
}
