// Stand-in for the Moloco SDK's bid response parser (a_2, made once: e_2.a), which hands on to
// the bid model.
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid

class a_2 {
    fun a(bidResponseJson: String): Bid? = Bid.fromBidResponse(bidResponseJson)
}

object e_2 {
    @JvmField
    val a: Lazy<a_2> = lazy { a_2() }
}
