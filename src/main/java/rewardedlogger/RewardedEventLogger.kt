package rewardedlogger

import time.AppCalendar

/**
 * Writes the rewarded ad's events with the parameters that all ads events share and those of its
 * post-bid config.
 */
class RewardedEventLogger(
    val adsSettings: Any,
    val calendar: AppCalendar,
    val commonInfo: Any,
    val postBidInfo: Any
)
