package executors

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * An Rx scheduler that runs its work on the given executor.
 */
class ExecutorTaskScheduler(executor: Executor) : Scheduler() {

    private val delegate = Schedulers.from(executor)

    override fun createWorker(): Worker = delegate.createWorker()
}
