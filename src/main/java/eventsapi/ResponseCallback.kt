/*
 * Writes each answer to the shared ServerEventsLog logger at FINE level, and only while that log
 * is enabled.
 */
package eventsapi

import com.google.gson.JsonObject
import java.util.logging.Level
import serverlog.ServerEventsLog

/**
 * Logs each answer of the server-side events.
 */
class ResponseCallback : (JsonObject) -> Unit {
    override fun invoke(response: JsonObject) {
        val log = ServerEventsLog.log
        // Checking first skips building the message string when logging is off.
        if (log.enabled) {
            log.logger.log(Level.FINE, "[ServerEvents] response received: $response")
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ResponseCallback()
    }
}
