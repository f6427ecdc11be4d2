// Stand-in for the core of Firebase Crashlytics: it records the breadcrumbs and the non-fatal
// exceptions that its tasks hand it, in order.
package crashreport

import java.util.Collections

/** Records of one reporter; [startTime] is when it started, in ms since the epoch. */
class ReporterCore(val startTime: Long) {

    val workers = ReporterWorkers()

    /** Each breadcrumb as "elapsed ms: message". */
    val breadcrumbs: MutableList<String> = Collections.synchronizedList(ArrayList())

    val exceptions: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

    fun writeBreadcrumb(elapsed: Long, message: String) {
        breadcrumbs.add("$elapsed: $message")
    }

    fun recordException(exception: Throwable) {
        exceptions.add(exception)
    }
}
