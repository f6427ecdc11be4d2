// Stand-in for the Moloco SDK's media stream (SDK internal): its source [c], request [d] and
// response [e] while one is open.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

class c_2 {
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null
}
