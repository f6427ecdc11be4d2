/*
 * Keeps the observer's registration in step with the app state: it is non-null only while the
 * content observer is registered, so repeated 101 states register once and repeated other states
 * unregister once.
 */
package app.screenshot

import java.util.logging.Level
import kotlin.coroutines.Continuation
import screenshotlog.ScreenshotLog

/**
 * For each app state: in front (101) the observer watches for screenshots, else it stops.
 */
class ScreenshotUriFlow(
    private val observer: ScreenshotObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int) -> Unit {

    override suspend fun invoke(state: Int) {
        if (state == 101) {
            if (observer.registration == null) {
                observer.registration = observer.resolverObserver.register(ScreenshotDetectedHandler(observer))
                val log = ScreenshotLog.logger
                if (log.d) {
                    log.b.log(Level.FINE, "Screenshots observer registered")
                }
            }
        } else if (observer.registration != null) {
            // Clearing the field after unregistering lets the next 101 register again.
            ScreenshotObserver.unregister(observer)
            observer.registration = null
        }
    }
}
