package app.signal

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells its observers that the consent must be posted again (the server's post-force answer).
 */
class RefreshSignal {
    private val subject = PublishSubject.create<Unit>()

    fun emit(value: Unit) = subject.onNext(value)

    fun asObservable(): Observable<Unit> = subject
}
