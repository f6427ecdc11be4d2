package fullscreen

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import rewarded.RewardedAdAdapter

/**
 * Hands a Google full-screen ad's show callbacks to the ad's state machine ([kind] 3: a post-bid
 * rewarded ad, [target] its RewardedAdAdapter): shown is playing, then clicked, failed or closed.
 */
internal class FullScreenCallbackFactory(private val target: Any, private val kind: Int) : FullScreenContentCallback() {

    private fun transition(state: Int) {
        (target as RewardedAdAdapter).tryTransition(state)
    }

    override fun onAdShowedFullScreenContent() = transition(3)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = transition(4)

    override fun onAdClicked() = transition(5)

    override fun onAdDismissedFullScreenContent() = transition(7)
}
