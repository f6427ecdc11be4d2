// Stand-in for a task of the Firebase Crashlytics core, run on its worker. Kind 3 records a
// non-fatal exception.
package crashtasks

import crashreport.ReporterCore

class CoreTask(val kind: Int, val core: ReporterCore, val exception: Throwable) : Runnable {

    override fun run() {
        core.recordException(exception)
    }
}
