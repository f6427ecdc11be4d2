package ads.interstitial2

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

/**
 * Hands a loaded HyBid interstitial's show callbacks to its adapter's state machine: the
 * impression is shown, then clicked and dismissed (closed).
 */
internal class ProxyListener(private val adapter: HyBidInterstitialAdapter) : HyBidInterstitialAd.Listener {
    override fun onInterstitialLoaded() = Unit

    override fun onInterstitialLoadFailed(error: Throwable?) = Unit

    override fun onInterstitialImpression() {
        adapter.tryTransition(3)
    }

    override fun onInterstitialClick() {
        adapter.tryTransition(5)
    }

    override fun onInterstitialDismissed() {
        adapter.tryTransition(6)
    }
}
