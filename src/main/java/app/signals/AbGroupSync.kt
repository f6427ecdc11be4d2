/*
 * Reads the stored A/B group map, compares each incoming test's group with the stored one, logs
 * and reports an ab_group event for each difference, then saves the merged map back under the same
 * key.
 */
package app.signals

import analytics.EventBuilder
import app.logging.ConfigLogger
import app.prefs.ConfigHolder
import com.moloco.sdk.internal.publisher.nativead.q_2
import java.util.logging.Level

/**
 * A/B 分组同步：新旧组名比对，变化时上报，合并后写回。
 */
suspend fun syncAbGroups(newGroupsMap: Map<String, String>, store: ConfigHolder) {
    val json = store.prefs.getString("all_ab_groups", "{}") ?: "{}"
    val existingGroups = store.parser.parseGroups(json)

    for ((key, newName) in newGroupsMap) {
        val oldName = existingGroups[key]
        // A key absent from the stored map gives oldName null, so a test seen for the first time
        // always counts as a change and is reported.
        if (oldName != newName) {
            val logger = ConfigLogger.logger
            if (logger.enabled) {
                logger.delegate.log(Level.INFO, "Group changed in $key: $oldName->$newName")
            }
            // The test key is written under "test" and the new group name under "group", since put
            // takes the value first.
            val event = EventBuilder("ab_group")
                .put(key, "test")
                .put(newName, "group")
                .build()
            q_2.N1(event)
        }
    }

    // 合并：新分组覆盖同名旧分组
    val finalGroups = existingGroups + newGroupsMap
    store.save("all_ab_groups", finalGroups, true)
}
