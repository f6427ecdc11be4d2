package rx.subject

import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject

/**
 * Signals once that a load ended: with a value when something was set up, or empty when there was
 * nothing to do.
 */
class MutableCompletableSubject {
    private val subject = MaybeSubject.create<Unit>()

    fun onSuccess(value: Unit) = subject.onSuccess(value)

    fun onComplete() = subject.onComplete()

    fun onError(error: Throwable) = subject.onError(error)

    fun asMaybe(): Maybe<Unit> = subject

    /** Whether the load has ended, either way. */
    fun isDone(): Boolean = subject.hasValue() || subject.hasComplete()
}
