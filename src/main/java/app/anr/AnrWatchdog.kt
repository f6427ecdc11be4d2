package app.anr

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the main thread: a tick is posted to it every half second, and when one hasn't run
 * [thresholdMs] after it was posted, an [AnrEvent] with the main thread's stack goes to
 * [listener], once per hang.
 */
class AnrWatchdog(
    private val listener: (Any?) -> Any?,
    private val thresholdMs: Long = 5000L,
) : Thread("anr-watchdog") {

    init {
        isDaemon = true
    }

    override fun run() {
        val mainHandler = Handler(Looper.getMainLooper())
        try {
            while (!isInterrupted) {
                val ticked = AtomicBoolean(false)
                val posted = System.currentTimeMillis()
                mainHandler.post { ticked.set(true) }
                while (!ticked.get() && System.currentTimeMillis() - posted < thresholdMs) sleep(100)
                if (!ticked.get()) {
                    val stack = Looper.getMainLooper().thread.stackTrace.joinToString("\n") { "at $it" }
                    listener(AnrEvent(System.currentTimeMillis(), stack))
                    while (!ticked.get()) sleep(100)
                }
                sleep(500)
            }
        } catch (e: InterruptedException) {
            // Stopped.
        }
    }
}
