package adstats

import com.applovin.mediation.MaxAd
import common.ValueWrapper
import impression.ImpressionData

/**
 * The revenue of an impression as the controllers send it (a MAX ad, or an ImpressionData in a
 * ValueWrapper); null for an empty one.
 */
internal fun impressionRevenue(impression: Any?): Double? = when (impression) {
    is ValueWrapper -> impressionRevenue(impression.value)
    is MaxAd -> impression.revenue
    is ImpressionData -> impression.revenue
    else -> null
}
