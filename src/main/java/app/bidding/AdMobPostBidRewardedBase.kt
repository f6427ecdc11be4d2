/*
 * Read-only bidder for AdMob post-bid that reports its ad unit from config. It is enabled only
 * when the config is enabled and set to a single ad unit.
 */
package app.bidding

import admob.AdMobWrapper
import com.lorrafen.ads.AdNetwork
import pricing.Bidder
import network.BaseNetworkWrapper
import postbid.AdMobPostBidConfig

abstract class AdMobPostBidRewardedBase(
    val adMobWrapper: AdMobWrapper
) : Bidder(1) {

    /**
     * Fixed as final, so subclasses supply only config.
     */
    final override val adNetwork: AdNetwork = AdNetwork.ADMOB_POSTBID

    abstract val config: AdMobPostBidConfig

    final override val adSource: String?
        get() = config.adUnitId

    final override val isEnabled: Boolean
        get() = config.isEnabled && config.isSingleAdUnit

    final override val isInitialized: Boolean
        get() = (adMobWrapper as BaseNetworkWrapper<*>).isInitialized
}
