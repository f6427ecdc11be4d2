// Stand-in for the Moloco SDK's Open Measurement event tracker of an ad: it keeps the events that
// it is given; nothing is sent.
package com.moloco.sdk.internal.publisher

class v_2 {
    val events = mutableListOf<String>()

    fun a(event: String) {
        events += event
    }
}
