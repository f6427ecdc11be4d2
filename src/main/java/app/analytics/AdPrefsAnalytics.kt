package app.analytics

import analytics.EventBuilder
import app.consent3.ConsentManager
import core.ConsentModule as SignalCollector
import events.EventSink
import tracking.EventTracker

/**
 * Where the ad preferences screen sends its events: commonParams adds the parameters that every
 * event carries, tracker sends the event.
 */
class AdPrefsAnalytics(
    val commonParams: SignalCollector,
    val tracker: EventSink
) {
    /**
     * Makes the one instance on first use: the consent parameters of the consent manager, sent
     * through the app's event tracker.
     */
    class Factory {
        private val instance by lazy {
            val consent: ConsentManager = ConsentManager.CONFIG_FACTORY.create()
            val params = consent.eventParamsProvider()
            AdPrefsAnalytics(object : SignalCollector {
                override fun collectSignals(event: EventBuilder) = params.fill(event)
            }, EventTracker.channel)
        }

        fun create(): AdPrefsAnalytics = instance
    }

    companion object {
        @JvmField
        val CONFIG_FACTORY = Factory()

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
