package bannerposition

import banner.BannerProvider

/**
 * Maps the config part that the provider hands out.
 */
class BannerPositionMapper(
    val provider: BannerProvider
)
