package events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * An EventSink that hands each event to its listeners, in the order they were added.
 */
class EventChannel : EventSink {

    val listeners = CopyOnWriteArrayList<(Event, Any?) -> Unit>()

    /**
     * Hands the event and its extra value, which may be null, to every listener.
     */
    fun send(event: Event, extra: Any?) {
        for (listener in listeners) {
            listener(event, extra)
        }
    }
}
