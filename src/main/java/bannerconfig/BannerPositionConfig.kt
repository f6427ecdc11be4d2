package bannerconfig

/**
 * Whether the banner is placed by the config, where, and its size (in percent of the screen).
 */
data class BannerPositionConfig(
    val enabled: Boolean = false,
    val position: BannerPosition = BannerPosition.END,
    val size: Int = 10
)
