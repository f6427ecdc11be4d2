// Stand-in for the Moloco SDK's companion ad: it keeps the events it is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class h_2 {
    val events = mutableListOf<Any>()

    fun a(event: Any) {
        events += event
    }
}
