package app.analytics

import app.analytics.event.RevenueEvent
import events.EventSink

/**
 * Where analytics events and ad revenue go.
 */
interface AnalyticsController : EventSink {
    fun sendRevenue(event: RevenueEvent)
}
