// Stand-in for the default request settings of the HTTP client inside the Moloco SDK: [a] headers,
// [b] URL, [c] attributes.
package Be

class e_2 {
    @JvmField val a = Ie.n_2()
    @JvmField val b = Ge.B()
    @JvmField val c = Ie.AttributeMap()
}
