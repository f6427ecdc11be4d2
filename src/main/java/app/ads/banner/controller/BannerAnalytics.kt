package app.ads.banner.controller

import analytics.EventBuilder
import bannerconfig.BannerPosition
import com.lorrafen.ads.AdNetwork
import events.EventSink

/**
 * What the banner's impression and click events are made of: the placement and position it shows
 * at, the fillers that put the ad's, session's and connection's parameters, where the events go,
 * and whether the impression's revenue is reported too. [impressionTimestamp] is stamped at each
 * impression; [impressionData] is the ad on screen.
 */
class BannerAnalytics(
    val placement: String,
    val place: BannerPosition?,
    val eventSender: EventSink,
    val adInfoFiller: AdInfoFiller,
    val sessionInfoFiller: EventFiller,
    val connectionInfoFiller: EventFiller,
    val extraInfo: EventFiller?,
    val isRevenueEnabled: Boolean,
    var impressionData: ImpressionData
) {
    @Volatile
    var impressionTimestamp: Long = 0L

    fun interface EventFiller {
        fun fill(event: EventBuilder)
    }

    /**
     * Puts the network and its placement of the ad.
     */
    class AdInfoFiller {
        fun fillAdInfo(event: EventBuilder, data: ImpressionData) {
            event.put(data.network.value, "network")
            event.put(data.networkPlacement, "network_placement")
        }
    }

    /**
     * The banner ad on screen: its network and placement there, what one thousand impressions
     * pay, and when it was requested and loaded (milliseconds).
     */
    class ImpressionData(
        val network: AdNetwork,
        val networkPlacement: String,
        private val revenuePerMille: Double,
        private val requestedAt: Long,
        private val loadedAt: Long
    ) {
        fun revenue(): Double = revenuePerMille

        fun requestedTimestamp(): Long = requestedAt

        fun loadedTimestamp(): Long = loadedAt
    }
}
