/*
 * Wraps a loaded AdMob interstitial so that the InterstitialImpl state machine follows it. The
 * init block sets the SDK's full-screen callback, and each callback requests one transition. show
 * lets the base class decide before the SDK shows the ad. destroy drops the callback and the ad
 * before the base cleanup.
 */
package Z4

import android.app.Activity
import app.ads.interstitial.AdInterstitial
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import impression.AdRequestData

/**
 * A loaded AdMob post-bid interstitial: the SDK's full-screen callbacks move the ad's state
 * machine (shown, failed, clicked, closed).
 */
internal class WaterfallInfo(
    adData: AdRequestData,
    adInterstitial: AdInterstitial,
    interstitialAd: InterstitialAd
) : InterstitialImpl(adData, adInterstitial) {

    /**
     * Becomes null in destroy, and from then on show returns false at once.
     */
    var interstitialAd: InterstitialAd? = interstitialAd
        private set

    init {
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                tryTransition(3)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                tryTransition(4)
            }

            override fun onAdClicked() {
                tryTransition(5)
            }

            override fun onAdDismissedFullScreenContent() {
                tryTransition(6)
            }
        }
    }

    override fun show(placement: String, activity: Activity): Boolean {
        val ad = interstitialAd ?: return false
        // The SDK is asked to show only when the base class's show agrees.
        if (!super.show(placement, activity)) {
            return false
        }
        ad.show(activity)
        return true
    }

    override fun destroy() {
        // With the callback cleared, late SDK callbacks no longer reach this destroyed wrapper's
        // state machine.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        super.destroy()
    }
}
