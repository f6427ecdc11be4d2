package Z4

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The callback that the SDK holds for one AdMob post-bid interstitial load: it hands the result on
 * to [callback] while one is set, and drops it once the load was cancelled.
 */
class LoadState : InterstitialAdLoadCallback() {
    @Volatile
    var callback: ContinuationInterstitialLoadCallback? = null

    override fun onAdLoaded(ad: InterstitialAd) {
        callback?.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback?.onAdFailedToLoad(loadAdError)
    }
}
