package abtest

import android.content.Context
import app.prefs.ConfigHolder
import app.signals.syncAbGroups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The user's A/B groups by test key, kept across starts where the config keeps them
 * ("all_ab_groups"); a group that is set goes through syncAbGroups, which reports a changed one.
 */
class AbTestApi(context: Context) {

    private val store = ConfigHolder(context)

    private fun groups(): Map<String, String> =
        store.parser.parseGroups(store.prefs.getString(KEY, "{}") ?: "{}")

    fun getGroup(key: String): String? = groups()[key]

    suspend fun setGroup(key: String, group: String) = syncAbGroups(mapOf(key to group), store)

    /**
     * The groups now and after each change.
     */
    fun observeGroups(): Flow<Map<String, String>> =
        store.saved.filter { it == KEY }.map { groups() }.onStart { emit(groups()) }

    private companion object {
        const val KEY = "all_ab_groups"
    }
}
