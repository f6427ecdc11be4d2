package app.tasks

import app.sync.RequestTask
import java.util.concurrent.Callable

/**
 * A request task as a Callable; [kind] tells the call sites apart.
 */
class TaskCallable(private val task: RequestTask, val kind: Int) : Callable<Any> {
    override fun call(): Any = task.execute()
}
