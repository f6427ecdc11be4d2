package completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import java.util.concurrent.Callable

/**
 * Completes when [task] has run on subscription, or fails with its error; [kind] 0 is the only
 * form.
 */
class CallableCompletable(val task: Callable<*>, val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        fromCallable(task).subscribe(observer)
    }
}
