package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object e_2 {

    // app/consent5/ConsentComponent, app/consent3/ConsentManager: the elements as a set, in order.
    @JvmStatic
    fun <T> Z0(elements: Array<out T>): Set<T> = linkedSetOf(*elements)
}
