package app.state

import kotlin.jvm.internal.Lambda
import tf.h_2

internal class CallbackConsumer(val observable: DeferredObservable, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Kind 0 forwards the value to the target; any other kind casts it to Throwable and
        // reports an error.
        when (kind) {
            0 -> (observable.target as h_2).b(o)
            else -> (observable.target as h_2).onError(o as Throwable)
        }
    }
}
