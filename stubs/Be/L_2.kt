// Stand-in for the retry delay kinds of the HTTP client inside the Moloco SDK.
package Be

class L_2 private constructor(val name: String) {
    companion object {
        /** Exponential delay. */
        @JvmField
        val d = L_2("exponential")
    }
}
