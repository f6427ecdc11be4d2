package app.ui.webview

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Stops the WebView and detaches it before it is destroyed; [clearCache] also drops its cache.
 */
fun WebView.cleanUp(clearCache: Boolean) {
    stopLoading()
    webViewClient = WebViewClient()
    if (clearCache) {
        clearCache(true)
    }
    (parent as? ViewGroup)?.removeView(this)
    removeAllViews()
}
