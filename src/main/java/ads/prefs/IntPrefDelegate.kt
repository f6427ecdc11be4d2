/*
 * Backs an Int property with one AdSettings2 prefs key, reading 0 when absent and, on each write,
 * applying the value before calling the optional onChange hook.
 */
package ads.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntPrefDelegate(
    private val store: AdSettings2,
    private val key: String,
    private val onChange: ((Int) -> Unit)? = null,
) : ReadWriteProperty<Any, Int> {

    private val defaultValue = 0

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return store.prefs.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        store.prefs.edit {
            putInt(key, value)
        }

        // Runs after the write, so prefs already hold the new value.
        onChange?.invoke(value)
    }
}
