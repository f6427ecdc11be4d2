package utils

import java.util.concurrent.TimeUnit

/**
 * Reads the remote config's optional values with a default for the missing ones.
 */
object Conversions {

    /**
     * A 0 or 1 flag as a Boolean: any value but 0 is true, and a missing one gives defaultValue.
     */
    @JvmStatic
    fun toBoolean(defaultValue: Boolean, value: Int?): Boolean {
        return if (value != null) value != 0 else defaultValue
    }

    /**
     * A duration in the given unit as milliseconds, at least minMillis; a missing one gives
     * defaultMillis.
     */
    @JvmStatic
    fun toMillis(value: Long?, unit: TimeUnit, defaultMillis: Long, minMillis: Long): Long {
        return if (value != null) maxOf(unit.toMillis(value), minMillis) else defaultMillis
    }
}
