// Stand-in for Firebase Crashlytics, the crash reporter: one instance per process whose core keeps
// what it is given (breadcrumbs and non-fatal exceptions) in memory. Nothing is uploaded.
package crashreport

/** The reporter's entry point; [core] does the work. */
class CrashReporter(val core: ReporterCore) {

    companion object {
        private val shared: CrashReporter by lazy { CrashReporter(ReporterCore(System.currentTimeMillis())) }

        @JvmStatic
        fun getInstance(): CrashReporter = shared
    }
}
