package bannerdi

import bannersize.BannerSizeProvider
import time.AppCalendar

/**
 * The banner's second post-bid path, over the fallback providers, with its own clock.
 */
class BannerFallbackController(
    val calendar: AppCalendar,
    val adsSettings: Any,
    val config: Any,
    val fallbackPostBid: Any,
    val bidCache: Any,
    val sizeProvider: BannerSizeProvider,
    val postBidManager: Any
)
