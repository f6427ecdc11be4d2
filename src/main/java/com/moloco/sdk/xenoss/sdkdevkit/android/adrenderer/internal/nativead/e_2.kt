package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.content.Context

/**
 * Merged static helpers; each member hands on to Android.
 */
object e_2 {

    /** The screen density of the context's display (1 for 160 dpi). */
    @JvmStatic
    fun H(context: Context): Float = context.resources.displayMetrics.density
}
