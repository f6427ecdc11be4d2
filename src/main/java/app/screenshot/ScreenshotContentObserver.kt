/*
 * Registers a content observer on the device's external images, on the main thread, and hands each
 * changed image that passes two checks to the callback: it is not the uri reported just before,
 * and its name or path contains "screenshot". The returned Disposable unregisters that observer.
 * Every registration of one instance shares the last reported uri.
 */
package app.screenshot

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Watches the device's images for new screenshots: an image whose name or folder says
 * "screenshot". Each image is reported once, however often the media store tells of it.
 */
class ScreenshotContentObserver(private val resolver: ContentResolver) {

    /**
     * Only the latest reported uri is kept, so a change is dropped only when it repeats the uri
     * just before it.
     */
    private var lastUri: Uri? = null

    fun register(onScreenshot: (Uri) -> Unit): Disposable {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (uri != null && uri != lastUri && isScreenshot(uri)) {
                    lastUri = uri
                    onScreenshot(uri)
                }
            }
        }
        // With descendants on, changes to single images reach onChange with their own uri.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        return Disposables.fromAction { resolver.unregisterContentObserver(observer) }
    }

    private fun isScreenshot(uri: Uri): Boolean {
        val columns = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
        // A query that throws counts as no result, so the uri's own text is checked instead.
        val cursor = runCatching { resolver.query(uri, columns, null, null, null) }.getOrNull()
        val text = cursor?.use {
            // Null columns count as empty; e.g. a display name "Screenshot_1.png" matches,
            // ignoring case.
            if (it.moveToFirst()) (0 until it.columnCount).joinToString(" ") { index -> it.getString(index) ?: "" } else null
        } ?: uri.toString()
        return text.contains("screenshot", ignoreCase = true)
    }
}
