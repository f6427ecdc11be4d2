/*
 * An Observable that runs a callback on each item, error and completion of its source, then passes
 * the same signal on unchanged.
 */
package flows

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The source's items and end, each first handed to its callback.
 */
class SubscribeFlow<T>(
    private val source: ObservableSource<T>,
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        // The callbacks run before the observer sees the signal; an onNext or onComplete callback
        // that throws ends the stream with that error instead.
        Observable.wrap(source)
            .doOnNext(onNext)
            .doOnError(onError)
            .doOnComplete(onComplete)
            .subscribe(observer)
    }
}
