// Stand-in for the Moloco SDK's base web view (L_2) and its registry of live web views by id
// (m0_2), which the renderer looks them up in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.webkit.WebView

open class L_2(context: Context) : WebView(context)

object m0_2 {
    @JvmField
    val a = HashMap<Int, L_2>()
}
