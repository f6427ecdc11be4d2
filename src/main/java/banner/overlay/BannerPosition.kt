package banner.overlay

/**
 * Where a banner container sits: 1 top, 2 bottom (0: none registered).
 */
typealias BannerPosition = Int
