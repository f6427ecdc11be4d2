package bidding

import adtype.AdSlotConfig
import app.ads.postbid.AdLoadResult
import app.ads.postbid.AdOutcome
import app.ads.postbid.AdResult
import banner.overlay.AdContainer
import banner.overlay.BannerAdBase
import com.lorrafen.ads.AdNetwork
import g3.FormatUtils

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

    // app/nativebanner: the same format, as it names it.
    val adSlotConfig: AdSlotConfig
        get() = adType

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

    // ads/unity, app/inmobi, app/nativebanner: the same results, as they name them.
    fun createMissParams(placementId: String, message: String?): AdOutcome = loadError(placementId, message)

    fun buildResult(placementId: String, message: String?): AdOutcome = loadError(placementId, message)

    fun createFailureResult(placementId: String, message: String?): AdOutcome = loadError(placementId, message)

    fun buildLoadResult(placementId: String, price: Double, ad: Any): AdOutcome = loadSuccess(placementId, price, ad)

    fun buildAdLoadResult(placementId: String, price: FormatUtils, ad: Any): AdOutcome = loadSuccess(placementId, price.value, ad)
}
