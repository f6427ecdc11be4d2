package completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * A Completable made from another source. The only kind is 0: it completes or fails as the
 * source does.
 */
class CompletableWrapper(private val source: CompletableSource, private val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        check(kind == 0) { "Unknown kind $kind" }
        source.subscribe(observer)
    }
}
