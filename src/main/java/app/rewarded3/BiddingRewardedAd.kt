/*
 * Rewarded ad for one IronSource demand-only instance. On creation it registers a
 * RewardedEventForwarder in ListenerRegistry, and destroy removes it again. show succeeds only
 * when the base show returns true and IronSource reports the instance available; only then is the
 * video started.
 */
package app.rewarded3

import android.app.Activity
import v4.ImpressionTracker as ControllerParams
import impression.AdRequestData
import app.rewarded2.ListenerRegistry
import app.session2.SessionTracker
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.ironsource.mediationsdk.IronSource

internal class BiddingRewardedAd(
    data: AdRequestData,
    params: ControllerParams,
    sessionTracker: SessionTracker,
    private val instanceId: String,
) : RewardedImpl(data, params, sessionTracker) {

    private val eventListener = RewardedEventForwarder(this, instanceId)

    init {
        ListenerRegistry.listeners.add(eventListener)
    }

    override fun show(placement: String, activity: Activity): Boolean {
        return super.show(placement, activity) &&
                IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId).also {
                    if (it) IronSource.showISDemandOnlyRewardedVideo(instanceId)
                }
    }

    override fun destroy() {
        ListenerRegistry.listeners.remove(eventListener)
        super.destroy()
    }
}
