package operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Predicate

/**
 * The items of [source] that pass [predicate]; [kind] names the call site.
 */
class FilterFlow<T : Any>(
    private val source: ObservableSource<T>,
    private val predicate: Predicate<in T>,
    val kind: Int
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).filter(predicate).subscribe(observer)
    }
}
