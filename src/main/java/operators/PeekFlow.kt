package operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The items of [source], each first handed to [onNext]; its error goes to [onError] and its end to
 * [onComplete] before they reach the observer.
 */
class PeekFlow<T : Any>(
    private val source: ObservableSource<T>,
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer)
    }
}
