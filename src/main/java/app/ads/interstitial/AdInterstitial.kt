package app.ads.interstitial

import impression.AdRequestData
import interstitiallog.InterstitialLog
import java.util.logging.Level
import w4.LoggerDi

/**
 * Follows the show of one loaded post-bid interstitial: each stage goes to the interstitial log.
 * [noAppView] tells that the network shows the ad in its own activity, not in the app's view;
 * [adRevenueMonitor] tracks the revenue of the shown ads.
 */
class AdInterstitial(
    val adData: AdRequestData,
    val noAppView: Boolean,
    val adRevenueMonitor: LoggerDi?
) : InterstitialEvents {

    private fun logStage(stage: String, adUnitId: String?) {
        val log = InterstitialLog.instance
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "[AD: ${adData.network}] $stage${adUnitId?.let { " ($it)" } ?: ""}")
        }
    }

    override fun logClicked(adUnitId: String) = logStage("clicked", adUnitId)

    override fun logClosed(adUnitId: String) = logStage("closed", adUnitId)

    override fun logFailed(adUnitId: String) = logStage("playback error", adUnitId)

    override fun logLoaded(adUnitId: String) = logStage("loaded", adUnitId)

    override fun logRequested(adUnitId: String) = logStage("requested", adUnitId)

    override fun logReset() = logStage("reset", null)

    override fun logShown(adUnitId: String) = logStage(if (noAppView) "shown (own activity)" else "shown", adUnitId)

    override fun logSkipped(adUnitId: String) = logStage("skipped", adUnitId)
}
