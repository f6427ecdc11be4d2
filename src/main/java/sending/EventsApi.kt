package sending

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import entity.StorableEvent
import java.io.IOException
import java.util.logging.Level
import log.EtsLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The events API: posts events as JSON to the analytics server at [baseUrl]. The send methods
 * return 0 when the server has taken the events, the HTTP status when it refused them, and 1 when
 * it could not be reached.
 */
class EventsApi(private val baseUrl: String, private val client: OkHttpClient = OkHttpClient()) {

    fun send(request: ImmediateEventRequest): Int =
        post("/events/immediate", body(request.adid, request.appId, listOf(request.event)))

    fun sendBatch(adid: String, appId: String, events: List<StorableEvent>): Int =
        post("/events", body(adid, appId, events))

    private fun body(adid: String, appId: String, events: List<StorableEvent>): JsonObject {
        val array = JsonArray()
        for (event in events) {
            array.add(JsonObject().apply {
                addProperty("name", event.name)
                // The parameters go as the JSON object that they were stored as.
                add("parameters", JsonParser.parseString(event.parameters))
                addProperty("timestamp", event.timestamp)
            })
        }
        return JsonObject().apply {
            addProperty("adid", adid)
            addProperty("app_id", appId)
            add("events", array)
        }
    }

    private fun post(path: String, body: JsonObject): Int {
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) 0 else response.code
            }
        } catch (e: IOException) {
            if (EtsLog.isEnabled) {
                EtsLog.logger.log(Level.WARNING, "Events not sent to $path: ${e.message}")
            }
            1
        }
    }
}
