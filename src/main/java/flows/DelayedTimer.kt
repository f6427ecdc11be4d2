/*
 * Each subscription starts its own Observable.timer, which emits once and then completes;
 * disposing the subscription cancels that timer.
 */
package flows

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * One item (0) after the delay, on the scheduler.
 */
class DelayedTimer(
    private val delay: Long,
    private val unit: TimeUnit,
    private val scheduler: Scheduler
) : Observable<Long>() {

    override fun subscribeActual(observer: Observer<in Long>) {
        Observable.timer(delay, unit, scheduler).subscribe(observer)
    }
}
