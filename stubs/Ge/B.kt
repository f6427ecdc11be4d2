// Stand-in for the URL builder of the HTTP client inside the Moloco SDK: [a] protocol, [b] host,
// [c] port (0: the protocol's), [d] trailing query, [e] user, [f] password, [g] fragment,
// [h] path segments, [i] parameters; b() gives the URL.
package Ge

class B {
    @JvmField var a: D_2 = D_2.c
    @JvmField var b: String = ""
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String = ""
    @JvmField var h: List<String> = emptyList()
    @JvmField var i: z_2 = z_2()
    @JvmField var j: H_2 = H_2(i)

    fun b(): Url = Url(this)

    override fun toString(): String = Url(this).toString()

    /** A built URL; the lazy parts are its encoded path, query, user, password and fragment. */
    class Url(builder: B) {
        @JvmField val a: D_2 = builder.a
        @JvmField val b: String = builder.b
        @JvmField val c: Int = builder.c
        @JvmField val g: Boolean = builder.d
        private val parameters = builder.i.a().flatMap { (name, values) -> values.map { "$name=$it" } }
        @JvmField val i: Lazy<String> = lazyOf(builder.h.joinToString("/"))
        @JvmField val j: Lazy<String> = lazyOf(parameters.joinToString("&"))
        @JvmField val k: Lazy<String?> = lazyOf(builder.e)
        @JvmField val l: Lazy<String?> = lazyOf(builder.f)
        @JvmField val m: Lazy<String> = lazyOf(builder.g)

        override fun toString(): String {
            val user = k.value?.let { name -> l.value?.let { "$name:$it@" } ?: "$name@" } ?: ""
            val port = if (c != 0 && c != a.b) ":$c" else ""
            val path = i.value.let { if (it.isEmpty() || it.startsWith("/")) it else "/$it" }
            val query = j.value.let { if (it.isNotEmpty() || g) "?$it" else "" }
            val fragment = m.value.let { if (it.isNotEmpty()) "#$it" else "" }
            return "${a.name}://$user$b$port$path$query$fragment"
        }
    }
}
