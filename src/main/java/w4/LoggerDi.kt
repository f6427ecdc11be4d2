package w4

import logging.LogWrapper
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import sg.AdInfo

/**
 * Counts the impressions of the MAX ads that were shown and adds up the revenue that MAX reports
 * for them.
 */
class LoggerDi(private val log: LogWrapper) {

    private val impressionCount = AtomicInteger()

    @Volatile
    var totalRevenue: Double = 0.0
        private set

    val impressions: Int
        get() = impressionCount.get()

    fun onImpression(adInfo: AdInfo) {
        impressionCount.incrementAndGet()
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "Impression: ${adInfo.networkName} ${adInfo.adUnitId}")
        }
    }

    @Synchronized
    fun onRevenue(adInfo: AdInfo) {
        totalRevenue += adInfo.revenue
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "Revenue paid: ${adInfo.revenue} by ${adInfo.networkName}, total $totalRevenue")
        }
    }
}
