package app.consent.ui2

import android.webkit.CookieManager

/**
 * Runs before the user's data is deleted: the game is asked to delete its own data (the delete
 * user data request, which waits until the game says it is done), then the settings page's
 * cookies are removed, so that the next visit starts without the deleted user's session.
 */
internal class BackgroundTask(private val viewModel: ConsentViewModel) {
    fun run() {
        viewModel.consentManager.module.eventSource.deleteUserData().blockingAwait()
        val cookies = CookieManager.getInstance()
        cookies.removeAllCookies(null)
        cookies.flush()
    }
}
