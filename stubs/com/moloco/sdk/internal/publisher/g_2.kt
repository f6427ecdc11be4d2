// Stand-in for the Moloco SDK's ad publisher (SDK internal): [m] is the key of its current ad, and
// [a] finds the loaded ad under a key; a loaded ad's bid ([Loaded.d]) carries its creative id
// ([Bid.c]).
package com.moloco.sdk.internal.publisher

class g_2 {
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
