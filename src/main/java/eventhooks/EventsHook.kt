package eventhooks

import com.google.gson.JsonObject
import eventsapi.ServerEvent
import eventsapi.ServerEventsRepository
import eventsloader.ServerEventsController

/**
 * The server-side events' steps by [kind]: 24 keeps an answer in the repository and hands it on,
 * 23 gives the loaded events to the controller.
 */
class EventsHook(private val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> (target as ServerEventsRepository).save(value as JsonObject)
        23 -> (target as ServerEventsController).events.value = value as List<ServerEvent>
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
