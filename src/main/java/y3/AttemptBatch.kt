package y3

import adtype.AdSlotConfig
import app.ads.request.AdRequestParams

/**
 * The floors that one load cycle tried, in order.
 */
class AttemptBatch(
    val clazz: AdSlotConfig,
    val adRequestInfo: AdRequestParams
) {
    val waterfall: MutableList<AttemptEntry> = mutableListOf()

    override fun toString(): String = "AttemptBatch(${clazz.value}, attempt=${adRequestInfo.attempt}, waterfall=$waterfall)"
}
