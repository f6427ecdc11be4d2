// Stand-in for a URL protocol of the HTTP client inside the Moloco SDK: its name and [b] its
// default port; [c] is HTTP, the protocol that a new URL starts with.
package Ge

data class D_2(val name: String, @JvmField val b: Int) {
    companion object {
        @JvmField
        val c = D_2("http", 80)
    }
}
