package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

/**
 * Static helpers that the decompiled code calls under short names; each hands on to Kotlin.
 */
object e_2 {

    // app/nativead/DispatchLambda: a read-only list of one element.
    @JvmStatic
    fun Y0(element: Any?): List<Any?> = listOf(element)
}
