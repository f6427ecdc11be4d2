package interstitiallogger

import time.AppCalendar

/**
 * Writes the interstitial's ad events with the parameters that all ads events share and those
 * of its post-bid config.
 */
class InterstitialEventLogger(
    val adsSettings: Any,
    val calendar: AppCalendar,
    val commonInfo: Any,
    val postBidInfo: Any
)
