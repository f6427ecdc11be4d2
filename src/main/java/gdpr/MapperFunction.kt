package gdpr

import io.reactivex.functions.Function

/**
 * A consent callback as an RxJava mapper. [kind] names the stream it serves in ConsentComponent;
 * the work is the callback's.
 */
class MapperFunction(val kind: Int, private val callback: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = callback(value) ?: value
}
