package postbids

import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork
import postbid.PostBidConfig

/**
 * One ad format's post-bid networks, in the order they are asked, with each network's unit from
 * the config; [timer] times the auction (an AdTypeTimer, or the app's clock for the banner's
 * fallback).
 */
class NetworkPostBid(val adType: AdSlotConfig?, val timer: Any, val providers: Any, val networksConfig: Map<AdNetwork, PostBidConfig>) {
    constructor(timer: Any, providers: List<Any>, networksConfig: Map<AdNetwork, PostBidConfig>) : this(null, timer, providers, networksConfig)
}
