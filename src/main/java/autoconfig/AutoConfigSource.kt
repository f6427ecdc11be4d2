package autoconfig

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the A/B auto-config from the config server at [baseUrl]: {"timeout": s, "groups":
 * {"key": "group"}}. Returns null when the server sends none, or can't be reached.
 */
class AutoConfigSource(
    private val baseUrl: String,
    private val appId: String,
    private val client: OkHttpClient = OkHttpClient(),
) {
    fun load(): FlowSink? {
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/autoconfig?app_id=" + java.net.URLEncoder.encode(appId, "UTF-8"))
            .build()
        // A server that can't be reached or fails sends none either: this session is skipped, and
        // the next one asks again.
        val json = try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body!!.string()
            }
        } catch (e: IOException) {
            return null
        }
        val parsed = try {
            JsonParser.parseString(json)
        } catch (e: JsonParseException) {
            return null
        }
        val root = if (parsed.isJsonObject) parsed.asJsonObject else return null
        val groups = root.getAsJsonObject("groups") ?: return null
        return FlowSink(
            groups.entrySet().associate { it.key to it.value.asString },
            root.get("timeout")?.asLong ?: 0L,
        )
    }
}
