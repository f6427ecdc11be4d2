// Stand-in for the Firebase Crashlytics report coordinator: reports are queued here, and sending
// moves them to the sent list on the given executor. Nothing is uploaded.
package app.ads.helpers

import java.util.Collections
import java.util.concurrent.Executor

class ReportCoordinator {

    val pending: MutableList<String> = Collections.synchronizedList(ArrayList())

    val sent: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun sendReports(settings: Any?, executor: Executor) {
        executor.execute {
            synchronized(pending) {
                sent.addAll(pending)
                pending.clear()
            }
        }
    }
}
