// Stand-in for Moloco's MRAID full-screen options (ad SDK, not served): the close button's delay
// in seconds and the ad's decoration that the full-screen activity shows it with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class g_2(
    @JvmField val a: Int,
    @JvmField val b: Any?
)
