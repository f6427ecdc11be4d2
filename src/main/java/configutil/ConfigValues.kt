package configutil

import java.util.SortedMap
import java.util.concurrent.TimeUnit

/**
 * Reading remote config values: a value that is missing or out of its range gives the default.
 */
object ConfigValues {

    @JvmStatic
    fun asBoolean(default: Boolean, value: Boolean?): Boolean = value ?: default

    @JvmStatic
    fun <T> toSetOrEmpty(values: Collection<T>?): Set<T> = values?.toSet() ?: emptySet()

    @JvmStatic
    fun <K : Comparable<K>, V> toSortedMap(map: Map<K, V>?): SortedMap<K, V> = (map ?: emptyMap()).toSortedMap()

    @JvmStatic
    fun <T : Any> valueOrDefault(value: T?, default: T): T = value ?: default

    /**
     * The value when it lies between min and max (no upper bound when max is null), else the
     * default. exclusive makes min itself out of range. mask is the call's default-argument mask.
     */
    @JvmStatic
    fun <T : Comparable<T>> coerceOrDefault(
        value: T?,
        min: T,
        exclusive: Boolean,
        max: T?,
        default: T,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ): T {
        if (value == null) return default
        val aboveMin = if (exclusive) value > min else value >= min
        val belowMax = max == null || value <= max
        return if (aboveMin && belowMax) value else default
    }

    /**
     * The duration (in unit) when it is at least min, else the default.
     */
    @JvmStatic
    fun durationOrDefault(value: Long?, unit: TimeUnit, min: Long, default: Long): Long =
        if (value != null && isValidDuration(value, unit, min)) value else default

    @JvmStatic
    fun isValidDuration(value: Long, @Suppress("UNUSED_PARAMETER") unit: TimeUnit, min: Long): Boolean = value >= min
}
