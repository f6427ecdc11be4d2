// Stand-in for the request builder of the HTTP client inside the Moloco SDK: [a] URL, [c] headers,
// [f] attributes.
package De

class d_2 : Ge.s_2 {
    @JvmField val a = Ge.B()
    @JvmField val c = Ie.n_2()
    @JvmField val f = Ie.AttributeMap()

    override val headers: Ie.n_2
        get() = c
}
