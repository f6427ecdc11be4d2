package com.moloco.sdk.internal.publisher.nativead

/**
 * Merged static helpers; each member hands on to the Kotlin library.
 */
object q_2 {

    /** joinToString with a transform; bit 1 of mask keeps the default separator ", ". */
    @JvmStatic
    fun F0(items: Iterable<*>, separator: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
        return items.joinToString(if (mask and 1 != 0 || separator == null) ", " else separator, transform = transform)
    }

    /** The list's last index, -1 when empty. */
    @JvmStatic
    fun a1(list: List<*>): Int = list.lastIndex
}
