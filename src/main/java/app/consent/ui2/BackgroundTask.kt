package app.consent.ui2

import android.webkit.CookieManager

/**
 * Runs before the user's data is deleted: the settings page's cookies are removed, so that the
 * next visit starts without the deleted user's session.
 */
internal class BackgroundTask(private val viewModel: ConsentViewModel) {
    fun run() {
        val cookies = CookieManager.getInstance()
        cookies.removeAllCookies(null)
        cookies.flush()
    }
}
