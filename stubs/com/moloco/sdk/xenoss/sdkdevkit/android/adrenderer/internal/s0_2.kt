// Stand-in for the Moloco SDK's ad renderer: only its show listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class s0_2 {
    @JvmField
    var adShowListener: Listener? = null

    fun interface Listener {
        fun a(error: String)
    }
}
