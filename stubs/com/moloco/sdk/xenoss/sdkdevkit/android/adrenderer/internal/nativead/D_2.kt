// Stand-in for the Moloco SDK's native ad asset once prepared: it holds what it was prepared from
// (b, the asset's request, n_2), whose id (a.a) and link (c) it answers with. The ad renderer's
// events read b as their reason.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

open class D_2(@JvmField val b: Any?) {
    /** The asset's request. */
    val a: n_2 get() = b as n_2

    /** The asset's click link, null when it has none. */
    val c: String? get() = (b as? n_2)?.c

    /** The asset's value: its text, or where its image or video is. */
    open val d: String get() = when (val request = b) {
        is j_2 -> request.d
        is k_2 -> request.d
        is l_2 -> request.d
        is m_2 -> request.d
        else -> request.toString()
    }
}
