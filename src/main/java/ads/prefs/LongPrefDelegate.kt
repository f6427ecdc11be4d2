/*
 * Backs a Long property with one AdSettings2 prefs key; reads give 0L when the key is absent, and
 * writes go through apply without waiting for disk.
 */
package ads.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongPrefDelegate(
    private val store: AdSettings2,
    private val key: String,
) : ReadWriteProperty<Any, Long> {
    private val defaultValue: Long = 0L

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return store.prefs.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        store.prefs.edit {
            putLong(key, value)
        }
    }
}
