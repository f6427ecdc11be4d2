package completables

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Runs [source] for its side effects: each value it gives goes to [peek], then the values are
 * dropped and only completion or the error is passed on. [mode] tells what [source] is: 0 an
 * Observable, 1 a Single, 2 a Maybe, or else a Completable (nothing to peek at).
 */
class CompletablePeek(
    private val source: Any,
    private val peek: Consumer<Any>,
    private val mode: Int
) : Completable() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: CompletableObserver) {
        val completable = when (mode) {
            0 -> (source as Observable<Any>).doOnNext(peek).ignoreElements()
            1 -> (source as Single<Any>).doOnSuccess(peek).ignoreElement()
            2 -> (source as Maybe<Any>).doOnSuccess(peek).ignoreElement()
            else -> source as Completable
        }
        completable.subscribe(observer)
    }
}
