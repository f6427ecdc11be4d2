package browser

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web pages in the WebView and hands other links (mail, store, intents) to an app. Errors
 * of the main page go to the view model; a page that loads without one hides the error header.
 */
class BrowserWebViewClient(private val fragment: BrowserFragment) : WebViewClient() {

    private var failed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        fragment.openExternalUrl(url.toString())
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        failed = false
        // A load over a shown error runs as a reload of it.
        val errorState = fragment.viewModel.mutableErrorState
        val current = errorState.value
        if (current is Error) {
            errorState.value = ErrorReloading(current.errorType, current.errorMessage)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (!failed) {
            fragment.viewModel.mutableErrorState.value = NoErrorState.HIDDEN
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        failed = true
        fragment.viewModel.showError(
            if (error.errorCode == ERROR_UNKNOWN) ErrorTypes.UNK else ErrorTypes.DEF
        )
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (!request.isForMainFrame) return
        failed = true
        fragment.viewModel.showError(
            if (errorResponse.statusCode >= 500) ErrorTypes.S5 else ErrorTypes.DEF
        )
    }
}
