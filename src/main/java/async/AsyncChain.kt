package async

import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * One action run as a Completable: subscribeOn picks the scheduler, start runs it.
 */
class AsyncChain private constructor(private val completable: Completable) {

    constructor(action: Runnable, kind: Int) : this(Completable.fromRunnable(action))

    fun subscribeOn(scheduler: Scheduler): AsyncChain = AsyncChain(completable.subscribeOn(scheduler))

    fun start() {
        completable.subscribe()
    }
}
