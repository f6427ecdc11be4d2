// Stand-in for the Firebase Crashlytics controller: it keeps crash reports until settings arrive,
// then its coordinator sends them. Nothing leaves the device; sent reports are only recorded.
package app.ads.helpers

import com.google.android.gms.tasks.TaskCompletionSource
import crashreport.ReporterWorkers

class CrashReporter(val workers: ReporterWorkers, val coordinator: ReportCoordinator) {

    /** Completed once the cached reports have been sent. */
    val reportsSent = TaskCompletionSource<Void?>()

    @Volatile
    var prepared = false

    companion object {
        /** Marks the controller as having its settings, so reports may be sent. */
        @JvmStatic
        fun prepare(reporter: CrashReporter) {
            reporter.prepared = true
        }
    }
}
