package app.reactive

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * A Single that calls [callable] when it is subscribed to; [kind] tells the call sites apart.
 */
class DeferredSingle(private val callable: Callable<*>, val kind: Int) {

    /**
     * The Single, subscribed to on [scheduler].
     */
    fun runOn(scheduler: Scheduler): Single<Any> = Single.fromCallable { callable.call() as Any }.subscribeOn(scheduler)
}
