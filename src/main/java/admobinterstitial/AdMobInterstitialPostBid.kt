package admobinterstitial

import admob.AdMobProvider
import ads.AdMobConfigImpl
import postbid.PostBidConfig

/**
 * The AdMob network as a post-bid source of the interstitial.
 */
class AdMobInterstitialPostBid(val provider: AdMobProvider) {
    /**
     * AdMob's post-bid interstitial unit, from the provider's current config.
     */
    val postBidConfig: PostBidConfig
        get() = (provider.config as AdMobConfigImpl).postBidInterstitialConfig
}
