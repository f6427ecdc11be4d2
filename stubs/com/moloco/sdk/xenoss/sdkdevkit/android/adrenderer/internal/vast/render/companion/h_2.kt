// Stand-in for the Moloco SDK's companion ad: it keeps the events it is sent, and holds what it
// shows (p: a render state, r_2, or null before it is prepared).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.flow.MutableStateFlow

class h_2 : l_2 {
    val events = mutableListOf<Any>()

    @JvmField
    val p = MutableStateFlow<Any?>(null)

    fun a(event: Any) {
        events += event
    }
}
