package adunits

import adtype.AdSlotConfig
import time.AppCalendar

/**
 * Times one ad format's post-bid auctions with the app's clock.
 */
class AdTypeTimer(val adType: AdSlotConfig, val calendar: AppCalendar)
