package app.screenshot

import analytics.AnalyticsEvent
import android.os.Looper
import domain.EtsModule
import example.startApp
import example.takeScreenshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenshotObserverTest {

    /** A new image in the Screenshots folder, while the app is in front, reaches the tracker once. */
    @Test
    fun aScreenshotSendsAdScreenshotTaken() {
        val application = startApp()
        val names = ArrayList<String>()
        EtsModule.get().eventSink.listeners.add { event, _ -> names.add((event as AnalyticsEvent).name) }
        shadowOf(Looper.getMainLooper()).idle()

        val uri = takeScreenshot(application)
        // The media store may tell of the same image again.
        application.contentResolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ad_screenshot_taken"), names.filter { it == "ad_screenshot_taken" })
    }
}
