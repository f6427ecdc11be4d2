/*
 * Amazon bid loader for MAX ads. adType picks both the slot config it reads from the wrapper's
 * AmazonConfig and the log tag passed to AmazonBidLoader.
 */
package app.bidding.max

import amazon.AmazonWrapper
import amazonbid.AmazonBidLoader
import app.ads.amazon.AmazonConfig
import postbid.PostBidConfig as AmazonSlotConfig
import network.BaseNetworkWrapper

class AmazonMaxAd(
    val wrapper: AmazonWrapper, val adType: Int
) : AmazonBidLoader(wrapper, adType.tagName) {

    override fun getAdConfig(): AmazonSlotConfig =
        ((wrapper as BaseNetworkWrapper<*>).config as AmazonConfig).run {
            // For example, 0 gives bannerConfig, 1 gives interstitialConfig and 2 or any other
            // value gives rewardedConfig.
            when (adType) {
                0 -> bannerConfig
                1 -> interstitialConfig
                else -> rewardedConfig
            }
        }

    private companion object {

        /**
         * The tag is computed once, at construction, from adType.
         */
        private val Int.tagName: String
            get() {
                return when (this) {
                    1 -> "[MaxAmazonInter]"
                    2 -> "[MaxAmazonRewarded]"
                    else -> "[MaxAmazonBanner]"
                }
            }
    }
}
