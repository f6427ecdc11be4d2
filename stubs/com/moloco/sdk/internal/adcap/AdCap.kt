// Stand-in for the Moloco SDK's ad cap of an ad unit (d_2, over the database's ad cap table) and
// the scope that it writes in (e_2.a).
package com.moloco.sdk.internal.adcap

import com.moloco.sdk.internal.db.AdCapDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class d_2(@JvmField val a: String, @JvmField val b: AdCapDao) {
    /** Counts one more ad shown for the unit. */
    fun c() {
        b.shown[a] = (b.shown[a] ?: 0) + 1
    }
}

object e_2 {
    @JvmField
    val a: CoroutineScope = CoroutineScope(Dispatchers.IO)
}
