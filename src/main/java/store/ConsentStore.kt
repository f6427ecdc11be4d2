package store

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The one place that every consent module reports its changes to, so that what depends on the
 * consent as a whole (sync, the consent screens, the event parameters) hears of each.
 */
class ConsentStore {
    private val subject = PublishSubject.create<Any>()

    /** Each module that changed, as it changes. */
    val changes: Observable<Any> get() = subject

    fun onChanged(module: Any) = subject.onNext(module)

    /** Tells the listeners that the consent as a whole changed, as a screen stored new choices. */
    fun notifyChanged() = subject.onNext(this)

    fun subscribe(consumer: Consumer<in Any>): Disposable = subject.subscribe(consumer)
}
