/*
 * Fetching, parsing, storing and mapping are separate steps that callers chain: fetch returns the
 * raw answer text, parse turns it into a JsonObject, save stores that object's text and hands it
 * back, and Mapper turns it into ServerEvent values. The shared preferences are the only state
 * kept between calls.
 */
package eventsapi

import android.content.Context
import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The server-side events: fetched from the config server at [baseUrl] ({"events": [{"name": ...,
 * "parameters": {...}}]}), the last answer kept across starts.
 */
class ServerEventsRepository(
    context: Context,
    private val baseUrl: String,
    private val appId: String,
    private val client: OkHttpClient = OkHttpClient(),
) {
    private val prefs = context.getSharedPreferences("server_events", Context.MODE_PRIVATE)

    /**
     * Turns an answer into its events.
     */
    class Mapper {
        // An answer without an "events" array gives an empty list, and an event without
        // "parameters" gets an empty Bundle.
        fun map(response: Any): List<ServerEvent> =
            (response as JsonObject).getAsJsonArray("events")?.map { element ->
                val event = element.asJsonObject
                val parameters = Bundle()
                event.getAsJsonObject("parameters")?.entrySet()?.forEach { (key, value) ->
                    val primitive = value.asJsonPrimitive
                    // Booleans stay booleans, and numbers are stored as text, so 3 becomes "3";
                    // asJsonPrimitive throws for a nested object, array or null value.
                    when {
                        primitive.isBoolean -> parameters.putBoolean(key, primitive.asBoolean)
                        primitive.isNumber -> parameters.putString(key, primitive.asString)
                        else -> parameters.putString(key, primitive.asString)
                    }
                }
                ServerEvent(event.get("name").asString, parameters)
            } ?: emptyList()
    }

    val mapper = Mapper()

    fun fetch(): String {
        // Trimming trailing slashes keeps a base ending in "/" from giving a double slash, and
        // appId is URL-encoded as UTF-8.
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/server-events?app_id=" + java.net.URLEncoder.encode(appId, "UTF-8"))
            .build()
        // execute blocks the calling thread, use closes the response, and a non-2xx code throws
        // IOException.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
    }

    fun save(response: JsonObject): JsonObject {
        // apply writes in the background without waiting, and returning the input lets save sit
        // inside a mapping chain.
        prefs.edit().putString("response", response.toString()).apply()
        return response
    }

    fun parse(json: String): JsonObject = JsonParser.parseString(json).asJsonObject
}
