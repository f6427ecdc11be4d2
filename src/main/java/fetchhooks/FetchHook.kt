package fetchhooks

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads a fetched answer as a JSON object.
 */
class FetchHook : (String) -> JsonObject {
    override fun invoke(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

    companion object {
        @JvmField
        val INSTANCE = FetchHook()
    }
}
