/*
 * Listener for a shown banner: a display marks the banner ceiling as shown, and a click moves the
 * banner to state 2.
 */
package app.bidding.max

import adtype.AdSlotConfig as AdType
import priceceiling.PriceCeiling
import priceceiling.PriceCeilingImpl
import com.applovin.mediation.MaxAd

class MaxBannerListener(
    val banner: MaxBannerAd,
    val priceCeiling: PriceCeiling
) : AdViewListenerBase() {

    override fun onAdDisplayed(ad: MaxAd) {
        (priceCeiling as PriceCeilingImpl).onShown(AdType.BANNER)
    }

    override fun onAdClicked(ad: MaxAd) {
        banner.changeState(2)
    }
}
