// Stand-in for the default request plug-in of the HTTP client inside the Moloco SDK: [a] fills the
// defaults.
package Be

class f_2(@JvmField val a: (e_2) -> Unit)
