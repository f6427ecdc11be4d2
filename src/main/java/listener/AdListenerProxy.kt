package listener

import banner.overlay.BannerAdBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hands a Google ad's callbacks on to [delegate], which its owner swaps (a load's failure
 * listener, then the loaded banner). With [kind] 3 its [target] is a banner ad, which a click
 * moves to its clicked state.
 */
class AdListenerProxy(private val target: Any? = null, private val kind: Int = 0) : AdListener() {

    @Volatile
    var delegate: AdListener? = null

    override fun onAdClicked() {
        if (kind == 3) (target as BannerAdBase).changeState(2)
        delegate?.onAdClicked()
    }

    override fun onAdClosed() {
        delegate?.onAdClosed()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        delegate?.onAdFailedToLoad(error)
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
    }

    override fun onAdOpened() {
        delegate?.onAdOpened()
    }
}
