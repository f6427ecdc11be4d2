// Stand-in for the Moloco SDK's ad cap of an ad unit (d_2, over the database's ad cap table) and
// the scope that it writes in (e_2.a).
package com.moloco.sdk.internal.adcap

import com.moloco.sdk.internal.db.AdCapDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class d_2(@JvmField val a: String, @JvmField val b: AdCapDao)

object e_2 {
    @JvmField
    val a: CoroutineScope = CoroutineScope(Dispatchers.IO)
}
