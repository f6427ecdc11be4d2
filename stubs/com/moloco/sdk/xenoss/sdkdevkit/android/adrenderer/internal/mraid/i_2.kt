// Stand-in for Moloco's MRAID controller (ad SDK, not served): the ad it drives (b) and, through
// it, the web view (m.g) that the ad is rendered in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.webkit.WebView

class i_2(@JvmField val b: Ad) {

    /** The rendered ad: its web view holder. */
    class Ad(@JvmField val m: WebViewHolder)

    /** Holds the web view the ad is rendered in. */
    class WebViewHolder(@JvmField val g: WebView?)
}
