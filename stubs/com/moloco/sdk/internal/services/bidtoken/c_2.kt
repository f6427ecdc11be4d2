// Stand-in for the Moloco SDK's bid token service: only its config, which holds the token.
package com.moloco.sdk.internal.services.bidtoken

class c_2(@JvmField val c: Config) {
    class Config(@JvmField val b: String?)
}
