/*
 * An Observable that maps each item of its source through the mapper.
 */
package flows

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

/**
 * The source's items, each turned by the mapper.
 */
class MergedFlow<T, R>(
    private val source: ObservableSource<T>,
    private val mapper: Function<in T, out R>,
    private val kind: Int
) : Observable<R>() {

    override fun subscribeActual(observer: Observer<in R>) {
        // Each subscriber gets a fresh subscription to the source, and error and completion pass
        // through map unchanged.
        Observable.wrap(source).map(mapper).subscribe(observer)
    }
}
