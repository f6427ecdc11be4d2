package app.analytics

import app.events.SignalCollector
import events.EventSink

/**
 * Where the ad preferences screen sends its events: commonParams adds the parameters that every
 * event carries, tracker sends the event.
 */
class AdPrefsAnalytics(
    val commonParams: SignalCollector,
    val tracker: EventSink
) {
    companion object {
        /**
         * The header's state as sent in the "state" parameter: all purposes on, none, or some.
         */
        @JvmStatic
        fun stateName(state: Boolean?): String = when (state) {
            true -> "enabled"
            false -> "disabled"
            null -> "partial"
        }
    }
}
