package tracking

import analytics.AnalyticsEvent
import events.Event
import events.EventChannel
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's analytics events: everything tracked here and every event sent through [channel]
 * goes to the channel's listeners: each one is logged with its name and parameters, and handed to
 * the analytics module's tracker.
 */
object EventTracker {

    private val logger = Logger.getLogger("com.lorrafen.analytics")

    @JvmField
    val channel = EventChannel().also { channel ->
        channel.listeners.add { event, _ -> log(event) }
        channel.listeners.add { event, _ -> domain.EtsModule.get().track(event) }
    }

    @JvmStatic
    fun track(event: Event) = channel.send(event, null)

    private fun log(event: Event) {
        if (!logger.isLoggable(Level.FINE)) return
        val text = if (event is AnalyticsEvent) {
            event.name + event.data.keySet().sorted().joinToString(", ", " {", "}") { "$it=${event.data.get(it)}" }
        } else {
            event.toString()
        }
        logger.log(Level.FINE, "[Event] $text")
    }
}
