package ironsourcelisteners

import app.rewarded2.InterstitialListenerRouter
import app.rewarded2.RewardedVideoListenerRouter

/**
 * The one pair of IronSource demand-only listeners for the process; each routes the SDK's
 * callbacks to the listener registered for the instance.
 */
internal object IronSourceListeners {
    @JvmField
    val interstitialListener = InterstitialListenerRouter()

    @JvmField
    val rewardedListener = RewardedVideoListenerRouter()
}
