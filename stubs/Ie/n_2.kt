// Stand-in for the name-to-values builder (headers, URL parameters) of the HTTP client inside the
// Moloco SDK.
package Ie

open class n_2 {
    @JvmField
    val b = LinkedHashMap<String, MutableList<String>>()

    /** The names with their values. */
    fun a(): Set<Map.Entry<String, List<String>>> = b.entries

    fun contains(name: String): Boolean = b.containsKey(name)

    /** Adds [values] under [name]. */
    fun d(name: String, values: Iterable<String>) {
        b.getOrPut(name) { ArrayList() }.addAll(values)
    }

    /** Adds one value under [name]. */
    fun e(name: String, value: String) {
        b.getOrPut(name) { ArrayList() }.add(value)
    }

    /** Adds every name and value of [other]. */
    fun f(other: n_2) {
        for ((name, values) in other.b) {
            d(name, values)
        }
    }

    fun clear() {
        b.clear()
    }
}
