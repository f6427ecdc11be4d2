package analytics

import android.os.Bundle
import events.Event

/**
 * One analytics event as it is sent: its name and its parameters.
 */
data class AnalyticsEvent(val name: String, val data: Bundle) : Event
