// Stand-in for the Moloco SDK's UI tracking services: the button tracker (c_2, which keeps the
// buttons shown), a position (g_2, x and y) and a size (h_2, width and height) on the screen.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class c_2 {
    val shown = mutableListOf<Any>()

    fun a(button: Any) {
        shown += button
    }
}

class g_2(@JvmField val a: Float, @JvmField val b: Float)

class h_2(@JvmField val a: Float, @JvmField val b: Float)
