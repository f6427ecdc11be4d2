package bannerlogger

import time.AppCalendar

/**
 * What the banner's events are logged with: the ads settings, the clock, the common info, the
 * post-bid config's info and the info shared with the mediator.
 */
class BannerEventLogger(
    val adsSettings: Any,
    val calendar: AppCalendar,
    val commonInfo: Any,
    val postBidInfo: Any,
    val sharedInfo: Any
)
