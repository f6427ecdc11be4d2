package rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * A stream that passes on the items of the streams given to it later, so that a reader can
 * subscribe before its source exists. Each connection is kept in [subscriptions]; clearing them
 * disconnects every source, and the readers stay subscribed.
 */
class EventRelay : Observable<Any>() {
    private val subject = PublishSubject.create<Any>()

    val subscriptions = CompositeDisposable()

    /**
     * Connects a source whose items are passed on from now on; its errors and its end are not.
     */
    fun attach(source: Observable<*>) {
        subscriptions.add(source.subscribe({ subject.onNext(it) }, { }))
    }

    /**
     * The same as [attach], for a source among several passed on together.
     */
    fun forward(source: Observable<*>) {
        attach(source)
    }

    override fun subscribeActual(observer: Observer<in Any>) {
        subject.subscribe(observer)
    }
}
