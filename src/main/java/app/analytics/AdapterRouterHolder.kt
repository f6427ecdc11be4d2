package app.analytics

import analytics.AnalyticsEvent
import events.EventSink
import eventsapi.ServerEvent

/**
 * Sends the server-side events on as analytics events, each under its own name and parameters.
 */
class AdapterRouterHolder(private val sink: EventSink) {

    fun sendEvent(event: ServerEvent) {
        com.moloco.sdk.internal.publisher.nativead.q_2.M1(AnalyticsEvent(event.name, event.parameters), sink)
    }
}
