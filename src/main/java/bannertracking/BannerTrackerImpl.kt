package bannertracking

import analytics.EventBuilder
import android.content.res.Configuration
import appcontext.ContextSource
import com.applovin.mediation.MaxAd
import com.moloco.sdk.internal.publisher.nativead.q_2
import events.EventSink

/**
 * Where the banner's analytics events are made and sent: [adInfoFiller] puts the ad's part,
 * [commonParams] what every banner event carries, and [analytics] takes the built event.
 */
class BannerTrackerImpl(
    val adInfoFiller: AdInfoFiller,
    val commonParams: CommonParams,
    val analytics: EventSink
) {

    /**
     * Puts the ad's network, unit and format; an event about no particular ad gets none.
     */
    class AdInfoFiller {
        fun fill(event: EventBuilder, ad: MaxAd?) {
            if (ad == null) return
            event.param(ad.networkName, "network")
            event.param(ad.adUnitId, "ad_unit")
            event.param(ad.format?.label, "format")
        }
    }

    /**
     * Puts the device type and the screen orientation, read from the context source when the
     * event is made.
     */
    class CommonParams(private val contextSource: ContextSource) {
        fun fill(event: EventBuilder) {
            val context = contextSource.context
            event.param(if (q_2.q1(context)) "tablet" else "phone", "device_type")
            val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            event.param(if (landscape) "landscape" else "portrait", "orientation")
        }
    }
}
