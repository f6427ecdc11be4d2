package taskschedulers

import io.reactivex.Scheduler

/**
 * The scheduler that delays run on.
 */
object Schedulers {
    @JvmField
    val delay: Scheduler = io.reactivex.schedulers.Schedulers.computation()
}
