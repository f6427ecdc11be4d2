/*
 * AdMob post-bid bidder for multiple ad units that hands the config's sorted ad-unit map to
 * Bidder. It is enabled only when the config is enabled and not single-unit, so for a given config
 * it and AdMobPostBidRewardedBase are never both enabled.
 */
package app.bidding

import admob.AdMobWrapper
import com.lorrafen.ads.AdNetwork
import pricing.Bidder
import network.BaseNetworkWrapper
import postbid.AdMobPostBidConfig
import java.util.SortedMap

abstract class AdMobPostBidder(
    val adMobWrapper: AdMobWrapper
) : Bidder(0) {

    override val adNetwork: AdNetwork = AdNetwork.ADMOB_POSTBID

    abstract val config: AdMobPostBidConfig

    final override val isEnabled: Boolean
        get() = config.isEnabled && !config.isSingleAdUnit

    final override val isInitialized: Boolean
        get() = (adMobWrapper as BaseNetworkWrapper<*>).isInitialized

    final override fun adUnitIds(): SortedMap<*, *> {
        return config.adUnitIds
    }
}
