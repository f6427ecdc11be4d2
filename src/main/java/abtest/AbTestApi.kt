package abtest

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's A/B groups by test key, kept across starts.
 */
class AbTestApi(context: Context) {

    private val prefs = context.getSharedPreferences("ab_groups", Context.MODE_PRIVATE)

    private val groups = MutableStateFlow(prefs.all.mapValues { it.value.toString() })

    fun getGroup(key: String): String? = groups.value[key]

    @Synchronized
    fun setGroup(key: String, group: String) {
        prefs.edit().putString(key, group).apply()
        groups.value = groups.value + (key to group)
    }

    /**
     * The groups now and after each change.
     */
    fun observeGroups(): Flow<Map<String, String>> = groups
}
