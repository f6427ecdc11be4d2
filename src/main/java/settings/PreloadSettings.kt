package settings

/**
 * Whether ads are loaded ahead of a show, and how many at most.
 */
data class PreloadSettings(val enabled: Boolean, val limit: Int)
