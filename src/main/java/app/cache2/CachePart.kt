package app.cache2

/**
 * The part of a campaign that cached resources belong to: the common files, or those of one
 * orientation.
 */
sealed class CachePart

object CommonCachePart : CachePart()

object PortraitCachePart : CachePart()

object LandscapeCachePart : CachePart()
