// Stand-in for the Moloco SDK's logger settings (SDK internal): [a] is whether its debug logs are
// written.
package com.moloco.sdk.internal

class b_2 {
    @JvmField
    var a: Boolean = false
}
