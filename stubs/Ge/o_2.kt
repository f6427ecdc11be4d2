// Stand-in for a set of headers of the HTTP client inside the Moloco SDK, made from their values.
package Ge

class o_2(values: Map<String, List<String>>) : Ie.n_2() {
    init {
        for ((name, list) in values) {
            d(name, list)
        }
    }
}
