package app.cache2

/**
 * The part of a campaign that cached resources belong to: the common files, or those of one
 * orientation.
 */
sealed class CachePart(private val name: String) {
    /** The part's name, as the cache logs it. */
    fun id(): String = name

    /** The name of the part's directory under its campaign's. */
    fun fileName(): String = name

    companion object {
        val COMMON: CachePart get() = CommonCachePart
        val PORTRAIT: CachePart get() = PortraitCachePart
        val LANDSCAPE: CachePart get() = LandscapeCachePart
    }
}

object CommonCachePart : CachePart("common")

object PortraitCachePart : CachePart("portrait")

object LandscapeCachePart : CachePart("landscape")
