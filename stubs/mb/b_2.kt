// Stand-in for the Moloco SDK's web view helper: loads HTML into a web view.
package mb

import android.webkit.WebView

object b_2 {
    @JvmStatic
    fun T(webView: WebView, html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
