package app.consent.web

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.consent.ui2.PrivacySettingsFragment

/**
 * The privacy settings page's WebView client: action:// links go to the view model; the progress
 * indicator hides and the load timeout stops when the page has finished; a failed page load is
 * reported as an error.
 */
class BrowserWebViewClient(private val fragment: PrivacySettingsFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        fragment.viewModel.handleDeepLink(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        fragment.viewModel.handleDeepLink(url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.viewModel.job?.cancel()
        fragment.binding.progressBar.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            fragment.viewModel.handleError(error.errorCode)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        if (request.isForMainFrame) {
            fragment.viewModel.handleError(response.statusCode)
        }
    }
}
