package Q5

import adtype.AdSlotConfig
import app.ads.request.AdRequestParams
import com.applovin.mediation.MaxAdWaterfallInfo

/**
 * The loading log of one MAX load: the format, the attempt and the waterfall that answered.
 */
object WaterfallMapper {

    fun map(source: MaxAdWaterfallInfo?, requestInfo: AdRequestParams, clazz: AdSlotConfig): String {
        val waterfall = if (source == null) "no waterfall" else "${source.name} in ${source.latencyMillis} ms"
        return "${clazz.value} attempt ${requestInfo.attempt}: $waterfall"
    }
}
