package interstitial

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A stream that the controller feeds: [accept] hands a value to every observer. A relay made
 * with an initial value replays the latest value to each new observer.
 */
class Relay<T : Any> private constructor(private val subject: Subject<T>) {

    fun accept(value: T) {
        subject.onNext(value)
    }

    fun observe(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> withLatest(initial: T): Relay<T> = Relay(BehaviorSubject.createDefault<T>(initial).toSerialized())

        @JvmStatic
        fun <T : Any> create(): Relay<T> = Relay(PublishSubject.create<T>().toSerialized())
    }
}
