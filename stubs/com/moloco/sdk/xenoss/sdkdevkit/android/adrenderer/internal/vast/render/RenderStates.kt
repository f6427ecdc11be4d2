// Stand-in for the Moloco SDK's VAST render states: what a companion shows (r_2: a registered web
// view p_2 by its id, or a static image q_2 with its size), a prepared resource (s_2, with the
// release of what it holds), the player's progress (o_2: done l_2, a position n_2 of a total in
// ms, none m_2.a), the loaded VAST ad (a_2) and the switch map of static resource types (F_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.o_2 as StaticResourceType

interface r_2

class p_2(@JvmField val a: Int) : r_2

class q_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int) : r_2

class s_2(@JvmField val a: r_2, @JvmField val b: (() -> Unit)?)

interface o_2

class l_2 : o_2

class n_2(@JvmField val a: Long, @JvmField val b: Long) : o_2

class m_2 private constructor() : o_2 {
    companion object {
        @JvmField
        val a = m_2()
    }
}

class a_2(@JvmField val a: String)

object F_2 {
    @JvmField
    val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$vast$model$o_2` =
        IntArray(StaticResourceType.values().size) { it + 1 }
}
