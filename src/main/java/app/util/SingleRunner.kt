package app.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one job at a time: [current] is the running one, null when none runs.
 */
class SingleRunner {
    val current = AtomicReference<Job?>(null)

    /** Starts the block in the scope, or gives the job that already runs. */
    fun start(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job {
        val job = scope.launch(start = CoroutineStart.LAZY) { block(this) }
        if (!current.compareAndSet(null, job)) {
            job.cancel()
            return current.get() ?: start(scope, block)
        }
        job.invokeOnCompletion { current.compareAndSet(job, null) }
        job.start()
        return job
    }
}
