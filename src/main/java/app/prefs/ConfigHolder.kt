package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/**
 * The config's stored values, kept in the "config" preferences as JSON by key; the A/B groups are
 * the "all_ab_groups" object of test to group. [saved] tells each key that was saved.
 */
class ConfigHolder(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    val parser = Parser()

    val saved = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * Reads the stored JSON values.
     */
    class Parser {
        /** The groups of a JSON object of test to group. */
        fun parseGroups(json: String): Map<String, String> {
            val root = JSONObject(json)
            return root.keys().asSequence().associateWith { root.optString(it) }
        }
    }

    /**
     * Stores [value] as a JSON object under [key]; with [commit] it is written before this returns.
     */
    fun save(key: String, value: Map<String, String>, commit: Boolean) {
        val editor = prefs.edit().putString(key, JSONObject(value).toString())
        if (commit) editor.commit() else editor.apply()
        saved.tryEmit(key)
    }
}
