/*
 * Builds a value for one WebView, chosen by type: either a WebViewDisposeResult for it, or a view
 * to embed.
 */
package app.playable

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

// 0 and 3 serve as DisposableEffect blocks, 1 and 2 as AndroidView factories.
internal class WebViewFactory(private val webView: WebView, private val type: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (type) {
            0 -> WebViewDisposeResult(webView, 0)
            // Type 1 ignores arg and returns the WebView itself.
            1 -> webView
            2 -> {
                // Type 2 requires arg to be a Context. It wraps the WebView in a new FrameLayout
                // that fills its parent both ways, with a transparent background and VISIBLE state.
                val group: ViewGroup = FrameLayout(arg as Context)
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.visibility = View.VISIBLE
                // addView throws if the WebView already has a parent, so the WebView must be
                // detached before type 2 runs again.
                group.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                group
            }
            else -> WebViewDisposeResult(webView, 1)
        }
    }
}
