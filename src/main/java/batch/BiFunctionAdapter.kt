package batch

import io.reactivex.functions.BiFunction

/**
 * A Kotlin two-argument function as an RxJava BiFunction; [kind] names the call site.
 */
class BiFunctionAdapter(private val block: (Any, Any) -> Any, val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = block(first, second)
}
