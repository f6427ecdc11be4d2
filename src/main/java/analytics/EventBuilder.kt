package analytics

import android.os.Bundle

/**
 * Collects an event's parameters under its name. The put methods take the value first and the
 * key second; a null value is not stored.
 */
class EventBuilder(val name: String) {
    val bundle = Bundle()

    fun put(value: String?, key: String): EventBuilder {
        if (value != null) bundle.putString(key, value)
        return this
    }

    fun putInt(value: Int, key: String): EventBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun putString(value: String?, key: String): EventBuilder = put(value, key)

    fun putParam(value: String?, key: String): EventBuilder = put(value, key)

    fun param(value: String?, key: String): EventBuilder = put(value, key)

    /**
     * The event with a copy of the parameters, so later puts do not change it.
     */
    fun build(): AnalyticsEvent = AnalyticsEvent(name, Bundle(bundle))
}
