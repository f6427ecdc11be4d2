package eventhooks

import app.ads.config.SwitchingCallback
import com.google.gson.JsonObject
import eventsapi.ServerEventsRepository

/**
 * The server-side events' steps by [kind]: 24 keeps an answer in the repository and hands it on,
 * 23 has the controller send the loaded events (SwitchingCallback kind 23).
 */
class EventsHook(private val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> (target as ServerEventsRepository).save(value as JsonObject)
        23 -> SwitchingCallback(target, 23).invoke(value)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
