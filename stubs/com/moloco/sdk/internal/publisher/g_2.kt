// Stand-in for the Moloco SDK's ad publisher (SDK internal): [m] is the key of its current ad, and
// [a] finds the loaded ad under a key; a loaded ad's bid ([Loaded.d]) carries its creative id
// ([Bid.c]). It can be made for an ad unit (its scope, ad id, ad cap, price listener, bid parser,
// event trackers and format), none of which it keeps: it loads nothing.
package com.moloco.sdk.internal.publisher

class g_2() {
    constructor(
        scope: kotlinx.coroutines.CoroutineScope?,
        ortbAdId: Long,
        adUnitId: String,
        adCap: com.moloco.sdk.internal.adcap.d_2,
        priceListener: Function1<Any?, Unit>?,
        bidParser: com.moloco.sdk.internal.ortb.a_2,
        eventTrackers: List<Any?>,
        adFormatType: com.moloco.sdk.publisher.AdFormatType,
    ) : this()

    @JvmField
    var m: String? = null

    @JvmField
    val loaded = HashMap<String, Loaded>()

    class Loaded(@JvmField val d: Bid?)

    class Bid(@JvmField val c: String?)

    companion object {
        @JvmStatic
        fun a(publisher: g_2, key: String): Loaded? = publisher.loaded[key]
    }
}
