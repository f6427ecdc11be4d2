package autoconfig

import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the A/B auto-config from the config server at [baseUrl]: {"timeout": s, "groups":
 * {"key": "group"}}. Returns null when the server sends none.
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
        val json = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
        val root = JsonParser.parseString(json).asJsonObject
        val groups = root.getAsJsonObject("groups") ?: return null
        return FlowSink(
            groups.entrySet().associate { it.key to it.value.asString },
            root.get("timeout")?.asLong ?: 0L,
        )
    }
}
