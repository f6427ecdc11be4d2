package helpers

import java.util.concurrent.TimeUnit

/**
 * Reads of optional configuration values with a fallback.
 */
object Values {

    @JvmStatic
    fun booleanOr(default: Boolean, value: Boolean?): Boolean = value ?: default

    @JvmStatic
    fun <T> orDefault(value: T?, default: T): T = value ?: default

    /**
     * value when it is at least min (above min when exclusive) and at most max (when max is set);
     * default otherwise. mask is the decompiled default-argument mask and is not read.
     */
    @JvmStatic
    fun intInRange(value: Int?, min: Int, exclusive: Boolean, max: Int?, default: Int, mask: Int): Int {
        if (value == null) return default
        val aboveMin = if (exclusive) value > min else value >= min
        return if (aboveMin && (max == null || value <= max)) value else default
    }

    /** value (in unit) when it is at least min, default otherwise. */
    @JvmStatic
    fun longInRange(value: Long?, unit: TimeUnit, min: Long, default: Long): Long =
        if (value != null && isAtLeast(value, unit, min)) value else default

    /** Whether value, in unit, is at least min of the same unit. */
    @JvmStatic
    fun isAtLeast(value: Long, unit: TimeUnit, min: Long): Boolean = unit.toNanos(value) >= unit.toNanos(min)
}
