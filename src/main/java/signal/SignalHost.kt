package signal

import io.reactivex.subjects.PublishSubject

/**
 * Holds a signal that its observers wait for.
 */
class SignalHost {
    val signal: PublishSubject<Unit> = PublishSubject.create()
}
