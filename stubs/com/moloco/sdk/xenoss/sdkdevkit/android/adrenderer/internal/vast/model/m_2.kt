// Stand-in for a Moloco VAST linear creative: tracking entries (a.d), impression and error
// entries (a.e), media files (a.f).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class m_2(@JvmField val a: Linear) {

    class Linear(@JvmField val d: List<Any?>, @JvmField val e: Events?, @JvmField val f: List<Any?>)

    class Events(@JvmField val b: List<Any?>, @JvmField val c: List<Any?>)
}
