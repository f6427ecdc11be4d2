package operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

/**
 * The items of [source], each turned by [mapper]; [kind] names the call site.
 */
class MapFlow<T : Any, R : Any>(
    private val source: ObservableSource<T>,
    private val mapper: Function<in T, out R>,
    val kind: Int
) : Observable<R>() {

    override fun subscribeActual(observer: Observer<in R>) {
        Observable.wrap(source).map(mapper).subscribe(observer)
    }
}
