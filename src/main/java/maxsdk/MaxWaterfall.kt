package maxsdk

import adplacement.Placement
import adtype.AdSlotConfig
import com.applovin.mediation.MaxAdWaterfallInfo

/**
 * The loading log of one MAX load for a placement: the format, the placement and the waterfall
 * that answered.
 */
object MaxWaterfall {

    fun toWaterfallInfo(waterfall: MaxAdWaterfallInfo?, placement: Placement, adType: AdSlotConfig): String {
        val info = if (waterfall == null) "no waterfall" else "${waterfall.name} in ${waterfall.latencyMillis} ms"
        return "${adType.value} at ${placement.name}: $info"
    }
}
