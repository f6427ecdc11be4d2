package bannermapping

import banner.BannerProvider

/**
 * Maps the config part that the provider hands out.
 */
class BannerMapper(
    val provider: BannerProvider
)
