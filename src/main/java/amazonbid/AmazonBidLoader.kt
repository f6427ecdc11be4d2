package amazonbid

import amazon.AmazonWrapper
import amazon.BidResult
import app.ads.amazon.AmazonConfig
import bid.BaseBidder
import bidconfig.BidConfig
import network.BaseNetworkWrapper
import postbid.PostBidConfig

/**
 * Loads the Amazon bid for one of the Amazon config's slots ([getAdConfig]): the slot's unit is the
 * Amazon slot id, and its place in the config tells the slot's type.
 */
abstract class AmazonBidLoader(private val wrapper: AmazonWrapper, tag: String) {

    abstract fun getAdConfig(): PostBidConfig

    private val bidder = object : BaseBidder(wrapper, tag) {
        override fun getBidConfig(): BidConfig {
            val slot = getAdConfig()
            val config = (wrapper as BaseNetworkWrapper<*>).config as AmazonConfig
            val slotType = when {
                slot === config.bannerConfig -> "banner"
                slot === config.interstitialConfig -> "interstitial"
                else -> "video"
            }
            return BidConfig(slot.enabled, slotType, slot.adUnitId, TIMEOUT_MS)
        }
    }

    /**
     * The bid, at most [TIMEOUT_MS] after the first call; null when the slot is off, the bid is
     * late or another load runs.
     */
    suspend fun loadBid(): BidResult? = bidder.loadBid()

    private companion object {
        const val TIMEOUT_MS = 1500L
    }
}
