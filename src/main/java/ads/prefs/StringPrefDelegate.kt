/*
 * Backs a nullable String property whose storage depends on mode: modes 0 and 1 use the prefs of
 * an AdSettings2 under the given key, while mode 2 uses a plain SharedPreferences under the fixed
 * key "network". Writes in every mode go through StringFormatter.putString.
 */
package ads.prefs

import android.content.SharedPreferences
import util.StringFormatter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPrefDelegate(
    private val store: Any,
    private val key: String,
    private val defaultValue: String?,
    private val mode: Int,
    // store: AdSettings2 for modes 0/1, SharedPreferences for mode 2
) : ReadWriteProperty<Any, String?> {

    /**
     * Mode 2 constructor; the key is always "network", so any two such delegates over one
     * preferences file share a value.
     */
    constructor(
        preferences: SharedPreferences,
        defaultValue: String? = null,
    ) : this(store = preferences, key = "network", defaultValue = defaultValue, mode = 2)

    /**
     * Mode 1 gets an empty-string default, and any other mode gets null.
     */
    constructor(store: AdSettings2, key: String, mode: Int)
            : this(
        store = store,
        key = key,
        defaultValue = if (mode == 1) "" else null,
        mode = mode,
    )

    /**
     * store is cast according to mode, so a store of the wrong type throws ClassCastException on
     * the first read.
     */
    private fun readString(): String? = when (mode) {
        0 -> (store as AdSettings2).prefs.getString(key, defaultValue)
        // The elvis falls back to the default whenever getString returns null.
        1 -> (store as AdSettings2).prefs.getString(key, defaultValue) ?: defaultValue
        else -> (store as SharedPreferences).getString(key, defaultValue)
    }

    private fun writeString(value: String?) = when (mode) {
        0, 1 -> StringFormatter.putString((store as AdSettings2).prefs, key, value)
        else -> StringFormatter.putString(store as SharedPreferences, key, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): String? = readString()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) = writeString(value)
}
