package app.util

import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets one refresh run at a time: the caller that sets [inProgress] runs it and calls [release]
 * when it ends; others wait for that release. [kind] names the refresh (9 the vendor list).
 */
class RefreshGuard(val kind: Int = 0) {

    val inProgress = AtomicBoolean(false)

    @Volatile
    private var released = CompletableSubject.create()

    init {
        released.onComplete()
    }

    /** Completes when the running refresh ends, at once when none runs (RxJava 3). */
    fun waitForRelease(): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.create { emitter ->
            awaitRefresh().subscribe({ emitter.onComplete() }, { emitter.onError(it) })
        }

    /** Completes when the running refresh ends, at once when none runs (RxJava 2). */
    fun awaitRefresh(): io.reactivex.Completable = synchronized(this) {
        if (!inProgress.get()) {
            io.reactivex.Completable.complete()
        } else {
            if (released.hasComplete()) released = CompletableSubject.create()
            released
        }
    }

    fun release() = synchronized(this) {
        inProgress.set(false)
        released.onComplete()
    }
}
