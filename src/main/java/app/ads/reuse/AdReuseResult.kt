/*
 * Holds one reuse of a kept mediator ad: the reuse count, the start timestamp, an optional delta
 * and the waterfall info, with equality over all four fields.
 */
package app.ads.reuse

import util.TimeUtils
import app.waterfall.WaterfallInfo

class AdReuseResult(
    val count: Int,
    val startTimestamp: Long,
    val customDelta: Long?,
    val waterfallInfo: WaterfallInfo?,
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AdReuseResult) {
            return false
        }
        val that = obj
        return if (this.count == that.count && this.startTimestamp == that.startTimestamp && this.customDelta == that.customDelta && this.waterfallInfo == that.waterfallInfo) true else false
    }

    override fun hashCode(): Int {
        // Combines count and startTimestamp through TimeUtils.combineHash, adds customDelta's hash
        // (0 when null), multiplies by 31 and adds waterfallInfo's hash (0 when null).
        val i: Int = ((TimeUtils.combineHash(
            startTimestamp,
            this.count * 31,
            31
        ) + (if (customDelta == null) 0 else customDelta.hashCode())) * 31)
        val info: WaterfallInfo? = waterfallInfo
        return i + (if (info == null) 0 else info.hashCode())
    }

    override fun toString(): String {
        return "AdReuseResult(count=" + this.count + ", startTimestamp=" + startTimestamp + ", customDelta=" + customDelta + ", waterfallInfo=" + this.waterfallInfo + ")"
    }
}
