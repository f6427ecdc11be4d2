// Stand-in for the Firebase Crashlytics task that writes one breadcrumb (a log line stamped with
// the ms elapsed since the reporter started) into the reporter's core.
package app.ads.helpers

import crashreport.ReporterCore

class BreadcrumbTask(val core: ReporterCore, val elapsed: Long, val message: String, val kind: Int) : Runnable {

    override fun run() {
        core.writeBreadcrumb(elapsed, message)
    }
}
