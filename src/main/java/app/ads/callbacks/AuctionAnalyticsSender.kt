/*
 * Builds one "ad_attempt_postbid" analytics event from an auction's post-bid data, carrying the ad
 * slot, impression id, tmax and the whole data as JSON. It then passes the built event and the
 * shared event sink to q_2.M1.
 */
package app.ads.callbacks

import android.os.Bundle
import domain.EtsModule
import events.EventSink
import app.ads.auction.AuctionPostBidData
import analytics.EventBuilder as AnalyticsEvent
import com.google.gson.Gson
import com.moloco.sdk.internal.publisher.nativead.q_2

internal class AuctionAnalyticsSender {
    /**
     * Built on first use by GsonProvider, so AuctionPostBidData is written through its registered
     * serializer.
     */
    private val gson: Gson by lazy(GsonProvider)

    private val sink: EventSink = EtsModule.get().eventSink

    fun send(data: AuctionPostBidData) {
        val event = AnalyticsEvent("ad_attempt_postbid")
        data.impressionId.applyTo(event)
        event.putParam(data.adSlot, "ad_type")

        (event.bundle as Bundle).putLong("tmax", data.tmax)

        event.putParam(gson.toJson(data, AuctionPostBidData::class.java), "auction")
        q_2.M1(event.build(), sink)
    }
}
