package v4

import impression.AdRequestData
import java.util.logging.Level
import rewardedevents.RewardedEvents
import rewardedlog.RewardedLog
import sg.AdInfo
import w4.LoggerDi

/**
 * Follows the show of one loaded ad: each stage goes to the rewarded log, and the shown
 * impression of a MAX ad to [amazonRevenueTracker]. [viewAble] tells whether the network
 * confirms the view itself.
 */
class ImpressionTracker(
    val adInfo: AdRequestData,
    val viewAble: Boolean,
    val amazonRevenueTracker: LoggerDi?
) : RewardedEvents {

    private fun logStage(stage: String, placement: String?) {
        val log = RewardedLog.instance
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "[AD: ${adInfo.network}] $stage${placement?.let { " at $it" } ?: ""}")
        }
    }

    override fun logShown(placement: String) {
        if (adInfo is AdInfo) {
            amazonRevenueTracker?.onImpression(adInfo)
        }
        logStage(if (viewAble) "shown (viewable)" else "shown", placement)
    }

    override fun logPlaying(placement: String) = logStage("playing", placement)

    override fun logExpired() = logStage("expired", null)

    override fun logFailed(placement: String) = logStage("playback error", placement)

    override fun logClicked(placement: String) = logStage("clicked", placement)

    override fun logCompleted(placement: String) = logStage("completed", placement)

    override fun logClosed(placement: String) = logStage("closed", placement)

    override fun logFixEvent(name: String) = logStage("fix event $name", null)
}
