// Stand-in for the worker threads of Firebase Crashlytics: one background thread that runs the
// reporter's tasks in the order they are submitted.
package crashreport

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ReporterWorkers {

    val commonWorker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "crash-reporter").apply { isDaemon = true }
    }
}
