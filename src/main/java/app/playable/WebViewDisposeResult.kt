package app.playable

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/**
 * What leaving the composition does with the WebView: kind 0 takes it out of its parent, so it
 * can be added again; kind 1 destroys it.
 */
internal class WebViewDisposeResult(private val webView: WebView, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) {
            (webView.parent as? ViewGroup)?.removeView(webView)
        } else {
            webView.destroy()
        }
    }
}
