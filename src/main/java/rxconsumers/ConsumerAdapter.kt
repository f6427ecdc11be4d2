package rxconsumers

import io.reactivex.functions.Consumer

/**
 * A Kotlin function as an RxJava Consumer; [kind] names the call site.
 */
class ConsumerAdapter(val kind: Int, private val block: (Nothing) -> Any?) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (block as (Any?) -> Any?)(value)
    }
}
