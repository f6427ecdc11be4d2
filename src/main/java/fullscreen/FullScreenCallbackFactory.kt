package fullscreen

import ads.interstitial.InterstitialAdWrapper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import rewarded.RewardedAdAdapter

/**
 * Hands a Google full-screen ad's show callbacks to the ad's state machine: shown, then clicked,
 * failed or closed. [kind] 2: [target] is an Ad Manager InterstitialAdWrapper; 3: a post-bid
 * rewarded ad's RewardedAdAdapter, whose closed state comes after completed.
 */
internal class FullScreenCallbackFactory(private val target: Any, private val kind: Int) : FullScreenContentCallback() {

    private fun transition(state: Int) {
        when (kind) {
            2 -> (target as InterstitialAdWrapper).tryTransition(state)
            else -> (target as RewardedAdAdapter).tryTransition(state)
        }
    }

    override fun onAdShowedFullScreenContent() = transition(3)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = transition(4)

    override fun onAdClicked() = transition(5)

    override fun onAdDismissedFullScreenContent() = transition(if (kind == 2) 6 else 7)
}
