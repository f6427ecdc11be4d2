package rxfunctions

import io.reactivex.functions.Function

/**
 * A Kotlin function as an RxJava Function; [kind] names the call site.
 */
class FunctionAdapter(val kind: Int, private val block: (Nothing) -> Any?) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (block as (Any) -> Any?)(value)!!
}
