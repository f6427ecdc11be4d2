package adloader

import admobinterstitial.AdMobInterstitialPostBid
import app.ads.postbid.AdLoadResult
import app.ads.postbid.AdOutcome
import app.ads.postbid.AdResult
import com.lorrafen.ads.AdNetwork
import g3.FormatUtils
import gamrewarded.GamRewardedPostBid
import impression.AdRequestData
import inmobiads.InMobiPostBid
import interstitialapi.Interstitial
import ironsourcepostbid.IronSourcePostBid
import postbid.BidContext
import pubnativeads.PubnativePostBid
import time.AppCalendar
import unityads.UnityPostBid

/**
 * A post-bid network's loader for one ad format ([adType]: 0 the interstitial, 1 the rewarded).
 * Asked for an ad on one of its units at a floor, it gives an [AdOutcome]: [successResult] with the
 * loaded ad, or [errorResult] with why none came. [provider] is the network as a post-bid source,
 * [calendar] the app's clock.
 */
abstract class AdLoaderBase(val provider: Any, val calendar: AppCalendar, val adType: Int) {

    /**
     * The network that the results are told under, from the post-bid source.
     */
    val network: AdNetwork = when (provider) {
        is AdMobInterstitialPostBid -> AdNetwork.ADMOB_POSTBID
        is GamRewardedPostBid -> AdNetwork.GOOGLE_AD_MANAGER_POSTBID
        is InMobiPostBid -> AdNetwork.INMOBI_POSTBID
        is IronSourcePostBid -> AdNetwork.IRONSOURCE_POSTBID
        is UnityPostBid -> AdNetwork.UNITY
        is PubnativePostBid -> AdNetwork.PUBNATIVE
        else -> AdNetwork.UNKNOWN
    }

    /**
     * Loads an ad on adUnit's unit (second) at its floor (first), for the request that [context]
     * carries, started at requestTime; null adUnit fails at once.
     */
    abstract suspend fun processRequest(adUnit: Pair<FormatUtils, *>?, context: BidContext, requestTime: Long): Any?

    fun errorResult(adUnitId: String, message: String?): AdOutcome = AdResult(network, adUnitId, message)

    /**
     * The loaded ad, which bids price; its load is timed by the request data that the ad carries.
     */
    fun successResult(adUnitId: String, price: Double, ad: Any): AdOutcome {
        val now = System.currentTimeMillis()
        val data = (ad as? Interstitial)?.getImpressionData() as? AdRequestData
        val timing = AdLoadResult.Timing(data?.requestTimeMs ?: now, data?.responseTimeMs ?: now)
        return AdLoadResult(network, adUnitId, price, ad, timing)
    }
}
