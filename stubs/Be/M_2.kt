// Stand-in for the retry settings of the HTTP client inside the Moloco SDK, as its media download
// fills them: [a] the delay kind, [b] when to retry on a response, [c] when to retry on an
// error, [d] how to change the request before a retry, [f] the most retries.
package Be

class M_2 {
    @JvmField var a: L_2? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: Int = 0
}
