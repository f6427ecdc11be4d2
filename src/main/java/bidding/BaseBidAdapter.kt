package bidding

import adtype.AdSlotConfig
import app.ads.postbid.AdLoadResult
import app.ads.postbid.AdOutcome
import app.ads.postbid.AdResult
import banner.overlay.AdContainer
import banner.overlay.BannerAdBase
import com.lorrafen.ads.AdNetwork

/**
 * A network's post-bid banner loader: it loads into the [adContainer] that was registered with
 * it, for the network of its [adapterConfig], and answers each load with an [AdOutcome]: an ad
 * that bids a price, or an error. [adConfigSource] is what its network hands it.
 */
abstract class BaseBidAdapter(val adConfigSource: Any, val adapterConfig: AdapterConfig) {

    /**
     * Where loaded banners go; null until a container is registered.
     */
    @Volatile
    var adContainer: AdContainer? = null

    val adNetwork: AdNetwork
        get() = adapterConfig.network

    val adType: AdSlotConfig
        get() = AdSlotConfig.BANNER

    /**
     * A load of [placementId] that gave no ad.
     */
    fun loadError(placementId: String, message: String?): AdOutcome = AdResult(adNetwork, placementId, message)

    /**
     * A load of [placementId] that gave [ad], which bids [price] (CPM); a banner's own times say
     * when the load ran.
     */
    fun loadSuccess(placementId: String, price: Double, ad: Any): AdOutcome {
        val data = (ad as? BannerAdBase)?.ad
        val end = data?.responseTimeMs ?: System.currentTimeMillis()
        return AdLoadResult(adNetwork, placementId, price, ad, AdLoadResult.Timing(data?.requestTimeMs ?: end, end))
    }
}
