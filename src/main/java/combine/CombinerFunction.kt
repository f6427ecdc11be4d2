package combine

import io.reactivex.functions.BiFunction

/**
 * A two-argument consent function as an RxJava combiner. [kind] names the stream it serves in
 * ConsentComponent.
 */
class CombinerFunction(private val combiner: (Any, Any) -> Any, val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = combiner(first, second)
}
