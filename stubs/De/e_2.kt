// Stand-in for a request of the HTTP client inside the Moloco SDK: [a] its address, a() its
// timeout settings.
package De

import Be.a0_2

class e_2(@JvmField val a: String, private val timeout: a0_2?) {
    fun a(): a0_2? = timeout
}
