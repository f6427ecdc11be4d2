// Stand-in for the attribute map of the HTTP client inside the Moloco SDK.
package Ie

import java.util.concurrent.ConcurrentHashMap

class b_2 {
    private val values = ConcurrentHashMap<String, Any>()

    fun d(key: String, value: Any) {
        values[key] = value
    }

    /** The value under [key], made by [block] when there is none. */
    fun e(key: String, block: () -> Any): Any = values.getOrPut(key, block)

    operator fun get(key: String): Any? = values[key]
}
