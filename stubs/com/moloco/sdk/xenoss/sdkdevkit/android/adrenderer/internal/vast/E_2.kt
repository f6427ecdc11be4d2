// Stand-in for the Moloco VAST model loader that the code only casts to, and its pick of the ad
// to play from a parsed list.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class E_2 {
    companion object {
        /** The first of the parsed ads, or null when the list is empty. */
        @JvmStatic
        fun b(ads: List<*>): Any? = ads.firstOrNull()
    }
}
