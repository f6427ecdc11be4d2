/*
 * Handles each detected screenshot URI by logging it at INFO. It then passes q_2.M1 an
 * ad_screenshot_taken AnalyticsEvent with an empty Bundle, plus the observer sink's tracker. The
 * URI itself is not put into the event.
 */
package app.screenshot

import analytics.AnalyticsEvent
import android.net.Uri
import android.os.Bundle
import java.util.logging.Level
import kotlin.jvm.internal.Lambda
import screenshotlog.ScreenshotLog

class ScreenshotDetectedHandler(
    @JvmField val observer: ScreenshotObserver
) : Lambda<Unit>(1), (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val log = ScreenshotLog.logger
        val level = Level.INFO
        if (log.d) {
            log.b.log(level, "New screenshot detected: $uri")
        }
        val sink = observer.sink
        val name = "ad_screenshot_taken"
        val params = Bundle()
        com.moloco.sdk.internal.publisher.nativead.q_2.M1(AnalyticsEvent(name, params), sink.tracker)
    }
}
