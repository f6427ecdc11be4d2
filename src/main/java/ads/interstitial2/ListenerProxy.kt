package ads.interstitial2

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

/**
 * The listener that a HyBid interstitial is made with: it hands each callback on to [listener],
 * which the load's handler and then the loaded ad's adapter take in turn; null drops them.
 */
class ListenerProxy : HyBidInterstitialAd.Listener {
    @Volatile
    var listener: HyBidInterstitialAd.Listener? = null

    override fun onInterstitialLoaded() {
        listener?.onInterstitialLoaded()
    }

    override fun onInterstitialLoadFailed(error: Throwable?) {
        listener?.onInterstitialLoadFailed(error)
    }

    override fun onInterstitialImpression() {
        listener?.onInterstitialImpression()
    }

    override fun onInterstitialDismissed() {
        listener?.onInterstitialDismissed()
    }

    override fun onInterstitialClick() {
        listener?.onInterstitialClick()
    }
}
