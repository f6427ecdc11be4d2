package callbacks

import io.reactivex.functions.Consumer

/**
 * A consent callback as an RxJava consumer. [kind] names the subscription it serves in
 * ConsentComponent (6 to 10); the work is the callback's.
 */
class ConsumerFunction(val kind: Int, private val callback: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(value: Any) {
        callback(value)
    }
}
