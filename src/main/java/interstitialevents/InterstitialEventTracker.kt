package interstitialevents

import analytics.EventBuilder
import android.os.Build
import app.ads.interstitial.InterstitialEvents
import app.session2.SessionTracker
import events.EventSink
import logging.AdLogger
import logging.LogWrapper
import java.util.logging.Level

/**
 * Where the interstitial controller's events go: the analytics sink, the parameters that each
 * event carries (the session, the device), and a log line for each stage of an ad.
 */
class InterstitialEventTracker(
    sessionTracker: SessionTracker?,
    val analytics: EventSink,
    val log: LogWrapper
) : InterstitialEvents, AdLogger {

    val sessionParams = SessionParams(sessionTracker)
    val deviceParams = DeviceParams()

    /**
     * The current session's id, and the extra value when one is given.
     */
    class SessionParams(val sessionTracker: SessionTracker?) {
        fun putTo(builder: EventBuilder, extra: String?) {
            val session = sessionTracker?.session
            if (session != null) {
                builder.putInt(session.id, "session_id")
            }
            if (extra != null) {
                builder.put(extra, "extra")
            }
        }
    }

    /**
     * The device's model and Android version.
     */
    class DeviceParams {
        fun putTo(builder: EventBuilder) {
            builder.put(Build.MODEL, "device_model")
            builder.putInt(Build.VERSION.SDK_INT, "os_version")
        }
    }

    /**
     * The session's and the device's parameters, put into an event before it is sent.
     */
    override fun logEvent(builder: EventBuilder, extra: String?) {
        sessionParams.putTo(builder, extra)
        deviceParams.putTo(builder)
    }

    private fun logStage(stage: String, adUnitId: String?) {
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "[Interstitial] $stage: $adUnitId")
        }
    }

    override fun logClicked(adUnitId: String?) = logStage("clicked", adUnitId)

    override fun logClosed(adUnitId: String?) = logStage("closed", adUnitId)

    override fun logFailed(adUnitId: String?) = logStage("failed", adUnitId)

    override fun logLoaded(adUnitId: String?) = logStage("loaded", adUnitId)

    override fun logRequested(adUnitId: String?) = logStage("requested", adUnitId)

    override fun logReset() = logStage("reset", null)

    override fun logShown(adUnitId: String?) = logStage("shown", adUnitId)

    override fun logSkipped(adUnitId: String?) = logStage("skipped", adUnitId)
}
