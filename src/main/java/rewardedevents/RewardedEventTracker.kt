package rewardedevents

import analytics.EventBuilder
import app.session2.SessionTracker
import com.moloco.sdk.internal.publisher.nativead.q_2
import events.EventSink
import interstitialevents.InterstitialEventTracker

/**
 * Where the rewarded controller's events go: the analytics sink and the parameters that each
 * event carries (the session, the device), the same as the interstitial's.
 */
class RewardedEventTracker(sessionTracker: SessionTracker?, val analytics: EventSink) {

    val sessionParams = InterstitialEventTracker.SessionParams(sessionTracker)
    val deviceParams = InterstitialEventTracker.DeviceParams()

    /**
     * ad_rewarded_needed_failed: a show that neither the ad nor the cross promo could serve.
     */
    fun logNeededFailed(placement: String, issue: String) {
        val event = EventBuilder("ad_rewarded_needed_failed")
        sessionParams.putTo(event, null)
        deviceParams.putTo(event)
        event.put(placement, "placement")
        event.put(issue, "issue")
        q_2.M1(event.build(), analytics)
    }
}
