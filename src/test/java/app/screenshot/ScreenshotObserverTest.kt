package app.screenshot

import analytics.AnalyticsEvent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import domain.EtsModule
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenshotObserverTest {

    /** The media store's part: keeps the inserted images, tells observers of each, answers by id. */
    class MediaProvider : ContentProvider() {
        private val rows = HashMap<Long, ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = rows.size + 1L
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id).also { context!!.contentResolver.notifyChange(it, null) }
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
            return MatrixCursor(columns).apply {
                rows[ContentUris.parseId(uri)]?.let { values -> addRow(columns.map { values.get(it) }) }
            }
        }

        override fun getType(uri: Uri): String? = null

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A new image in the Screenshots folder, while the app is in front, reaches the tracker once. */
    @Test
    fun aScreenshotSendsAdScreenshotTaken() {
        val application = startApp()
        val module = EtsModule.get()
        val names = ArrayList<String>()
        module.eventSink.listeners.add { event, _ -> names.add((event as AnalyticsEvent).name) }
        shadowOf(Looper.getMainLooper()).idle()

        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val resolver = application.contentResolver
        val path = "/storage/emulated/0/Pictures/Screenshots/Screenshot_20261217.png"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_20261217.png")
            put(MediaStore.Images.Media.DATA, path)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // The media store may tell of the same image again.
        resolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ad_screenshot_taken"), names.filter { it == "ad_screenshot_taken" })
    }
}
