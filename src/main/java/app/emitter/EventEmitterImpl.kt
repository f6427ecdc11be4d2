package app.emitter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands each emitted event to the subscribers of [events] (SwitchingCallback kind 13 emits the
 * detected ANRs).
 */
class EventEmitterImpl {

    private val subject = PublishSubject.create<Any>().toSerialized()

    val events: Observable<Any> = subject

    fun emit(event: Any) {
        subject.onNext(event)
    }
}
