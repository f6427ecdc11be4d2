// Stand-in for the Moloco SDK's native ad asset requests (n_2: the asset id a, whether it is
// required b, its click link c; j_2 data, k_2 image, l_2 title, m_2 video, each with its value d)
// and the prepared image (A_2, with the file it was cached to), title (B) and video (C_2, with its
// VAST ad) assets.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2

abstract class n_2(@JvmField val a: Int, @JvmField val b: Boolean, @JvmField val c: String?)

class j_2(a: Int, b: Boolean, c: String?, @JvmField val d: String) : n_2(a, b, c)

class k_2(a: Int, b: Boolean, c: String?, @JvmField val d: String) : n_2(a, b, c)

class l_2(a: Int, b: Boolean, c: String?, @JvmField val d: String) : n_2(a, b, c)

class m_2(a: Int, b: Boolean, c: String?, @JvmField val d: String) : n_2(a, b, c)

class A_2(asset: k_2, private val path: String) : D_2(asset) {
    override val d: String get() = path
}

class B(asset: l_2) : D_2(asset)

class C_2(asset: m_2, @JvmField val e: a_2) : D_2(asset)
