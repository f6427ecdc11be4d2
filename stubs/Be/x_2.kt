// Stand-in for a plug-in of the HTTP client inside the Moloco SDK: [b] makes its data from the
// configuration block, [a] installs it on a client.
package Be

import ve.d_2

interface x_2<C : Any, D : Any> {
    val key: String

    fun b(configure: (C) -> Unit): D

    fun a(data: D, client: d_2)
}
