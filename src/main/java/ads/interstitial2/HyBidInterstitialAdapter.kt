/*
 * Lets the shared interstitial base class control a loaded HyBid interstitial. The ad reports
 * through a ListenerProxy. Construction points that proxy at a ProxyListener for this adapter, and
 * destroy detaches it before releasing the ad.
 */
package ads.interstitial2

import android.app.Activity
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd
import app.ads.interstitial.InterstitialEvents as InterstitialConfig
import impression.AdRequestData

internal class HyBidInterstitialAdapter(
    adRequestData: AdRequestData,
    config: InterstitialConfig,
    interstitial: HyBidInterstitialAd,
    private val listenerProxy: ListenerProxy,
) : InterstitialImpl(adRequestData, config) {

    private var interstitial: HyBidInterstitialAd? = interstitial

    init {
        listenerProxy.listener = ProxyListener(this)
    }

    override fun show(placement: String, activity: Activity): Boolean {
        val localInterstitial = interstitial
        // The ad is shown only while it is still held and the base class accepts the show;
        // otherwise the method returns false.
        if (localInterstitial != null && super.show(placement, activity)) {
            localInterstitial.show()
            return true
        }
        return false
    }

    override fun destroy() {
        listenerProxy.listener = null
        interstitial?.destroy()
        interstitial = null
        super.destroy()
    }

}
