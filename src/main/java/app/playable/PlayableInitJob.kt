package app.playable

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the view model's page: its WebView client serves the session's cached files and tells
 * the event handler when the page has loaded; then the playable loads.
 */
internal class PlayableInitJob(
    private val viewModel: PlayableViewModel,
    private val events: PlayableEvents,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val file = viewModel.session?.open(request.url.toString()) ?: return null
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "text/html"
                return WebResourceResponse(type, null, file.inputStream())
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (viewModel.session != null) events.onStarted()
            }
        }
        PlayableObserverJob(viewModel)(scope)
    }
}
