package app.analytics.event

import analytics.AnalyticsEvent
import android.os.Bundle
import app.compat.CompatUtils
import events.EventSink

/**
 * One ad revenue to report: its kind, the attribution token, extra parameters, the amount in
 * [currency], and the network, network placement and placement of the ad that earned it.
 */
class RevenueEvent(
    val kind: Int,
    val token: String,
    val parameters: Bundle,
    val revenue: Double,
    val currency: String,
    val network: String?,
    val networkPlacement: String?,
    val placement: String?
) {
    /**
     * Sends the revenue to [sink] as the analytics event named [token]: its parameters with the
     * amount ("value") and currency, and the network and placements that are known.
     */
    fun send(sink: EventSink) {
        val data = Bundle(parameters)
        data.putDouble("value", revenue)
        data.putString("currency", currency)
        network?.takeIf { it.isNotEmpty() }?.let { data.putString("network", it) }
        networkPlacement?.let { data.putString("network_placement", it) }
        placement?.let { data.putString("placement", it) }
        CompatUtils.sendEvent(sink, AnalyticsEvent(token, data))
    }
}
