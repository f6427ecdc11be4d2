package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler that the plug-ins run their background work on.
 */
object ComputationScheduler {
    @JvmStatic
    fun get(): Scheduler = Schedulers.computation()
}
