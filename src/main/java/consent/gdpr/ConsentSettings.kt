package consent.gdpr

import android.content.Context
import android.content.SharedPreferences
import app.ads.PreferenceAccessor
import bitset.EasyBitSetBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import preferences.Preference
import preferences.PreferenceSource

/**
 * One consent module's settings, in its own SharedPreferences file [name]. The IAB keys
 * (IABTCF_*, IABUSPrivacy_String, IABGPP_*) go to the app's default preferences, where IAB readers
 * look for them. [stateDefault] is the module's consent state until one is stored.
 */
open class ConsentSettings(
    val context: Context,
    val name: String,
    private val stateDefault: Enum<*>? = null,
) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val source = PreferenceSource(sharedPreferences)

    /** The IAB keys, in the app's default preferences. */
    val iabPreferences = IabPreferences(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )

    // The same settings, under the names that their callers use.
    val preferences: ConsentSettings get() = this
    val store: ConsentSettings get() = this
    val preferenceFactory: ConsentSettings get() = this
    val properties: ConsentSettings get() = this

    fun getInt(defaultValue: Int, key: String): Preference<Int> = source.intPref(key, defaultValue)

    fun getInteger(defaultValue: Int, key: String): Preference<Int> = getInt(defaultValue, key)

    /** -1 until a value is stored. */
    fun getInteger(key: String): Preference<Int> = getInt(-1, key)

    fun getIntegerPreference(key: String): Preference<Int> = getInt(0, key)

    fun get(key: String): Preference<Int> = getIntegerPreference(key)

    fun stringPreferenceKey(key: String): String = key

    fun stringPreference(key: String): Preference<String> = source.stringPref(key, "")

    fun getBoolean(key: String): Preference<Boolean> = source.get(key)

    /** An IAB string, empty when none is stored. */
    fun getString(key: String): String = iabPreferences.getString(key).get()

    fun setInt(value: Int, key: String) = iabPreferences.getInt(key).set(value)

    fun setString(key: String, value: String) = iabPreferences.getString(key).set(value)

    /** Whether GDPR applies, as IABTCF_gdprApplies: 1 or 0. */
    val gdprApplies: Preference<Int> get() = iabPreferences.getInt("IABTCF_gdprApplies")

    /** A stored bit set, read and written by [adapter]; [default] gives its value before any is stored. */
    fun getObject(key: String, adapter: PreferenceAccessor, default: () -> Any?): Preference<EasyBitSetBase> =
        objectPreference(key, adapter, default())

    private fun <T> objectPreference(key: String, adapter: PreferenceAccessor, default: Any?): Preference<T> {
        @Suppress("UNCHECKED_CAST")
        return Preference(sharedPreferences, key, default as T, adapter)
    }

    /** A value stored as JSON of [type]. */
    fun <T> jsonPreference(key: String, defaultValue: T, type: TypeToken<T>): Preference<T> =
        Preference(sharedPreferences, key, defaultValue, JsonAccessor(type))

    val defaultPartnerConsent: Map<String, Boolean> = emptyMap()

    /** The non-IAB ads partners' consent, by partner name. */
    fun adsPartnerList(): Preference<Map<String, Boolean>> =
        jsonPreference("adsPartnerList", emptyMap(), object : TypeToken<Map<String, Boolean>>() {})

    /** The analytics services' purpose consent. */
    fun purposes(): Preference<Map<AnalyticsData, Boolean>> =
        jsonPreference("purposes", emptyMap(), object : TypeToken<Map<AnalyticsData, Boolean>>() {})

    /** The analytics services' legitimate-interest consent. */
    fun legInt(): Preference<Map<AnalyticsData, Boolean>> =
        jsonPreference("legInt", emptyMap(), object : TypeToken<Map<AnalyticsData, Boolean>>() {})

    /** The module's consent state, stored by name. */
    fun statePreference(): Preference<Enum<*>> =
        Preference(sharedPreferences, "state", checkNotNull(stateDefault) { "$name has no consent state" }, StateAccessor(stateDefault))

    /** The IAB keys' file. */
    class IabPreferences(val sharedPreferences: SharedPreferences) {
        private val source = PreferenceSource(sharedPreferences)

        fun getString(key: String): Preference<String> = source.stringPref(key, "")

        fun getInt(key: String): Preference<Int> = source.intPref(key, -1)
    }

    private class JsonAccessor<T>(private val type: TypeToken<T>) : PreferenceAccessor {
        override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? =
            sharedPreferences.getString(str, null)?.let { GSON.fromJson(it, type) } ?: obj

        override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
            editor.putString(str, GSON.toJson(obj, type.type))
        }
    }

    private class StateAccessor(private val default: Enum<*>) : PreferenceAccessor {
        override fun read(str: String, obj: Any?, sharedPreferences: SharedPreferences): Any? {
            val name = sharedPreferences.getString(str, null) ?: return obj
            return default.declaringJavaClass.enumConstants.firstOrNull { it.name == name } ?: obj
        }

        override fun write(str: String, obj: Any?, editor: SharedPreferences.Editor) {
            editor.putString(str, (obj as Enum<*>).name)
        }
    }

    private companion object {
        val GSON = Gson()
    }
}
