package inmobi

import ads.interstitial.InterstitialAdWrapper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * Hands a loaded InMobi interstitial's show callbacks to its wrapper's state machine ([kind] 0:
 * [target] is an InterstitialAdWrapper): displayed, failed, clicked, dismissed.
 */
internal class InMobiListener(private val target: Any, val kind: Int) : InterstitialAdEventListener() {

    private fun transition(state: Int) {
        (target as InterstitialAdWrapper).tryTransition(state)
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) = transition(3)

    override fun onAdDisplayFailed(ad: InMobiInterstitial) = transition(4)

    override fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>) = transition(5)

    override fun onAdDismissed(ad: InMobiInterstitial) = transition(6)
}
