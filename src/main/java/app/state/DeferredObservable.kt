/*
 * Exposes an RxJava observable whose subscribe behaviour depends on the kind fixed at
 * construction. The no-argument form pairs a subject with a composite disposable. subscribeTo
 * connects an upstream observable so that its items and errors are pushed into the subject through
 * two CallbackConsumer callbacks, and subscribers of this observable receive them from then on.
 * resubscribe disposes the earlier upstream subscriptions before connecting a new one. As the
 * subject is a publish subject, late subscribers miss earlier items.
 */
package app.state

import rxconsumers.ConsumerAdapter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.exceptions.Exceptions
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.util.concurrent.Callable
import io.reactivex.subjects.PublishSubject

// Kind 0 relays a subject, kind 1 runs a completable before an observable source,
// any other kind maps a value to an observable source.
internal class DeferredObservable(val kind: Int, val source: Any?, val target: Any?) : Observable<Any?>() {
    // Relays the subject and keeps the subscriptions made by subscribeTo.
    constructor() : this(0, CompositeDisposable(), PublishSubject.create<Any>())

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any?>) {
        when(kind) {
            0 -> {
                (target as PublishSubject<Any>).subscribe(observer)
            }
            1 -> {
                (source as Completable).andThen(target as ObservableSource<Any?>).subscribe(observer)
            }
            else -> {
                var call: ObservableSource<Any?>
                try {
                    // A null source fails the non-null assertion here; that exception, like a
                    // mapper failure or a null result, is caught and sent to the observer as
                    // onError.
                    val mapped = (target as Function<Any, Any?>).apply(source!!)
                    ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource")
                    call = mapped as ObservableSource<Any?>
                } catch (e: Throwable) {
                  EmptyDisposable.error(e, observer)
                  return
                }

                // A Callable source is read right away instead of subscribed: a null value
                // completes the observer at once, and any other value is emitted as one item.
                if (call is Callable<*>) {
                    var value: Any?
                    try {
                        value = call.call()
                    } catch (e: Throwable) {
                        // Fatal errors are rethrown rather than passed to the observer.
                        Exceptions.throwIfFatal(e)
                        EmptyDisposable.error(e, observer)
                        return
                    }
                    if (value == null) {
                        EmptyDisposable.complete(observer)
                    } else {
                        var disposable = ObservableScalarXMap.ScalarDisposable<Any?>(observer, value)
                        // onSubscribe must come first so the observer can dispose; run then emits
                        // the value and completes unless disposed meanwhile.
                        observer.onSubscribe(disposable)
                        disposable.run()
                    }

                } else {
                    call.subscribe(observer)
                }
            }
        }
    }

    fun subscribeTo(source: Observable<*>) {
        // Upstream completion runs an empty action, so the subject is not completed and stays open
        // for a later upstream.
        val disposable = source.subscribe(
            ConsumerAdapter(17, CallbackConsumer(this, 0)),
            ConsumerAdapter(18, CallbackConsumer(this, 1)),
            Functions.EMPTY_ACTION
        )
        (this.source as CompositeDisposable).add(disposable)
    }

    fun resubscribe(source: Observable<*>) {
        (this.source as CompositeDisposable).clear()
        subscribeTo(source)
    }
}
