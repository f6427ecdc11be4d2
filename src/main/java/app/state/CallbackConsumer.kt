/*
 * Forwards a callback value into a DeferredObservable's subject: kind 0 passes it as a next item,
 * which must be non-null, and any other kind passes it as an error, which it must be.
 */
package app.state

import kotlin.jvm.internal.Lambda
import io.reactivex.subjects.PublishSubject

internal class CallbackConsumer(val observable: DeferredObservable, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> (observable.target as PublishSubject<Any>).onNext(o!!)
            else -> (observable.target as PublishSubject<*>).onError(o as Throwable)
        }
    }
}
