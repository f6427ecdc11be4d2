/*
 * Makes Preference objects over one SharedPreferences file, each pairing a key and default with an
 * accessor. The three private accessors here handle booleans, ints and strings, and enum
 * preferences use the caller's serializer. A Preference reads through the accessor's read, passing
 * its default, and writes through write, so the default's runtime type must match the accessor's
 * cast.
 */
package preferences

import android.content.SharedPreferences
import app.ads.PreferenceAccessor

/**
 * Makes the [Preference] objects of one SharedPreferences file.
 */
class PreferenceSource(val sharedPreferences: SharedPreferences) {

    /** A flag, false until it is set. */
    fun get(key: String): Preference<Boolean> = Preference(sharedPreferences, key, false, BOOLEAN)

    fun intPref(key: String, defaultValue: Int): Preference<Int> = Preference(sharedPreferences, key, defaultValue, INT)

    fun stringPref(key: String, defaultValue: String): Preference<String> =
        Preference(sharedPreferences, key, defaultValue, STRING)

    /** An enum value, stored in the form that [serializer] writes. */
    fun <E : Enum<E>> enumPref(key: String, defaultValue: E, serializer: PreferenceAccessor): Preference<E> =
        Preference(sharedPreferences, key, defaultValue, serializer)

    /** Stops [listener] hearing of changes to the file. */
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)

    companion object {
        // obj is the Preference's default on read and the new value on write; anything but a
        // non-null Boolean fails the cast.
        private val BOOLEAN = object : PreferenceAccessor {
            override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any =
                sharedPreferences.getBoolean(str, obj as Boolean)

            override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
                editor.putBoolean(str, obj as Boolean)
            }
        }

        // Same pattern as BOOLEAN; a value that is not an Int fails the cast.
        private val INT = object : PreferenceAccessor {
            override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any =
                sharedPreferences.getInt(str, obj as Int)

            override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
                editor.putInt(str, obj as Int)
            }
        }

        private val STRING = object : PreferenceAccessor {
            // The nullable cast lets a null default through, so get can return null when nothing
            // is stored; on write, putString with null removes the key.
            override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? =
                sharedPreferences.getString(str, obj as String?)

            override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
                editor.putString(str, obj as String?)
            }
        }
    }
}
