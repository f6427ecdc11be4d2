package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object e_2 {

    // app/consent/adprefs: a read-only set of the elements, in their order.
    @JvmStatic
    fun <T> Z0(vararg elements: T): Set<T> = elements.toSet()
}
