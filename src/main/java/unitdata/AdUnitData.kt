package unitdata

import T5.BiddingSettings.PriceFloor
import maxsdk.MaxImpressionData

/**
 * What a loaded banner keeps of its load: the impression, the container's loader number, the
 * loader, the floor, whether it came from a cache, and the pool that its view goes back to.
 */
class AdUnitData(
    val impressionData: MaxImpressionData,
    val loaderNum: Int,
    val loader: Any?,
    val priceFloor: PriceFloor,
    val isCached: Boolean,
    val pool: Any?
)
