package adstats

import com.applovin.mediation.MaxAd
import common.ValueWrapper
import impression.ImpressionData
import java.util.concurrent.atomic.AtomicInteger

/**
 * The impressions of this session.
 */
class ImpressionCounter {
    private val count = AtomicInteger()

    fun increment(): Int = count.incrementAndGet()
}

/**
 * The revenue of an impression as the ad controllers send it (a MAX ad, or an ImpressionData in
 * a ValueWrapper); null for an empty one.
 */
internal fun impressionRevenue(impression: Any?): Double? = when (impression) {
    is ValueWrapper -> impressionRevenue(impression.value)
    is MaxAd -> impression.revenue
    is ImpressionData -> impression.revenue
    else -> null
}
