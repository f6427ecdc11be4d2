package mediator

import adtype.AdProvider
import app.bidding.max.AmazonMaxAd
import com.applovin.mediation.MaxAdFormat
import maxsdk.MaxWrapper
import maxunit.MaxAdUnit
import priceceiling.PriceCeiling
import time.Clock

/**
 * What the MAX banner mediator manager is built with: the SDK, the parts that every mediator
 * format shares ([commonDi]), the Amazon bid loader for banners and the price ceiling.
 */
class BannerMediatorDi(
    val maxWrapper: MaxWrapper,
    val commonDi: CommonDi,
    val amazonLoader: AmazonMaxAd,
    val priceCeiling: PriceCeiling
) {

    /**
     * The clock, the pool that loaded views go back to, which providers may use adaptive
     * banners, and the banner unit to load.
     */
    class CommonDi(
        val clock: Clock,
        val pool: Any?,
        val adLimiter: AdLimiter,
        val unitSelector: UnitSelector
    )

    interface AdLimiter {
        fun isEnabled(provider: AdProvider): Boolean
    }

    /**
     * The unit chosen for the banner ([adUnit]), else the unit for the banner's current size.
     */
    interface UnitSelector {
        val adUnit: MaxAdUnit?

        fun currentSize(): MaxAdFormat

        fun adUnitFor(size: MaxAdFormat): MaxAdUnit?
    }
}
