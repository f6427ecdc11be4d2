// Stand-in for the Moloco VAST model loader that the code only casts to, and its pick of the ad
// to play from a parsed list. A load (i) fetches nothing: it fails as an ad that can't be had.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class E_2 : k_2 {
    /** Loads the VAST ad at url: nothing is fetched, so it fails. */
    fun i(url: String, mtid: String, streaming: Boolean): Any =
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0_2("no fill: $url")

    companion object {
        /** The first of the parsed ads, or null when the list is empty. */
        @JvmStatic
        fun b(ads: List<*>): Any? = ads.firstOrNull()
    }
}
