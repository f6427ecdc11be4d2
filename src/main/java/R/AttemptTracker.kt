package R

import adtype.AdProvider
import bidding.BidInfo
import com.lorrafen.ads.AdNetwork
import cycle.AdCyclePropertiesHolder
import history.AttemptReport
import logging.LogWrapper
import adtype.AdSlotConfig
import time.AppCalendar
import tracking.AttemptExtra

/**
 * The controller-level attempt tracker with named, optional arguments. AdController2's tracker
 * role keeps the attempts and the cycle history.
 */
class AttemptTracker(adKind: AdSlotConfig, calendar: AppCalendar, log: LogWrapper) {

    private val tracker = AdController2(adKind, calendar, log)

    fun startCycle(properties: AdCyclePropertiesHolder) {
        tracker.startCycle(properties)
    }

    fun finishCycle(): AttemptReport? = tracker.finishCycle()

    fun startAttempt(clazz: AdProvider, eventName: AttemptExtra? = null) {
        AdController2.startAttempt(tracker, clazz, eventName, 0)
    }

    /**
     * A revenue marks the attempt as won by adSource (a network name); without one, errorMessage is
     * kept as the reason.
     */
    fun finishAttempt(
        clazz: AdProvider,
        adSource: String? = null,
        revenue: Double? = null,
        errorMessage: String? = null,
        eventName: AttemptExtra? = null,
        bid: BidInfo? = null
    ) {
        val network = adSource?.let { AdNetwork.fromValue(it) }
        AdController2.finishAttempt(tracker, clazz, network, revenue, errorMessage, eventName, bid, 0)
    }
}
