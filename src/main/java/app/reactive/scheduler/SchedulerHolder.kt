package app.reactive.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler that background work runs on.
 */
object SchedulerHolder {
    @JvmField
    val background: Scheduler = Schedulers.io()
}
