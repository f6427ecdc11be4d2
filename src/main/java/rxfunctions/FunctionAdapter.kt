package rxfunctions

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * A Kotlin function as an RxJava Function, or, for a function that answers true or false, as a
 * Predicate; [kind] names the call site.
 */
class FunctionAdapter(val kind: Int, private val block: (Nothing) -> Any?) : Function<Any, Any>, Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (block as (Any) -> Any?)(value)!!

    override fun test(value: Any): Boolean = apply(value) as Boolean
}
