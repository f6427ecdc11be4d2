package app.logging

import app.ads.helpers.BreadcrumbTask
import crashreport.CrashReporter
import crashtasks.CoreTask
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import logstate.LogState

object ErrorLogger {

    private val state = LogState()

    private val enabled = AtomicBoolean(true)
    private val initialized = AtomicBoolean(false)

    /**
     * Completes once the crash reporter is up and the log takes entries; made once, on a
     * background thread, whoever subscribes first.
     */
    @JvmField
    val handler: Completable = Completable.fromAction {
        CrashReporter.getInstance()
        initialized.set(true)
    }.subscribeOn(Schedulers.io()).cache()

    fun logMessage(message: String) {
        // Both flags must be set, otherwise the message is dropped rather than queued.
        if (enabled.get() && initialized.get()) {
            // The breadcrumb is stamped relative to the reporter's start time.
            val core = CrashReporter.getInstance().core
            val timestamp = System.currentTimeMillis() - core.startTime
            // The breadcrumb is submitted to the reporter's common worker instead of being written
            // on the caller's thread.
            core.workers.commonWorker.submit(BreadcrumbTask(core, timestamp, message, 0))
        }
    }

    fun logException(exception: Throwable) {
        // Exceptions pass through the same gate as messages.
        if (enabled.get() && initialized.get()) {
            val core = CrashReporter.getInstance().core
            core.workers.commonWorker.submit(CoreTask(3, core, exception))
        }
    }
}
