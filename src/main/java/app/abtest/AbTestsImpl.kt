package app.abtest

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * The A/B groups kept by the config (the "all_ab_groups" JSON object of test to group in
 * [storage]'s preferences).
 */
class AbTestsImpl(val storage: Storage) : AbTests {

    constructor(context: Context) : this(Storage(context.getSharedPreferences("config", Context.MODE_PRIVATE)))

    class Storage(private val preferences: SharedPreferences) {

        /** Each group as "test:group", now and on each change. */
        fun groupsFlow(): Flow<List<String>> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == KEY) trySend(groups())
            }
            trySend(groups())
            preferences.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }

        private fun groups(): List<String> {
            val json = JSONObject(preferences.getString(KEY, "{}") ?: "{}")
            return json.keys().asSequence().map { "$it:${json.optString(it)}" }.toList()
        }

        private companion object {
            const val KEY = "all_ab_groups"
        }
    }
}
