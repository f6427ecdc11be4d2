package app.webview

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.webkit.WebView

/**
 * The package that provides the device's WebView.
 */
object WebViewInfo {
    /** The WebView package, or null where the system can't tell (before Android 8). */
    @JvmStatic
    fun get(context: Context): PackageInfo? =
        if (Build.VERSION.SDK_INT >= 26) runCatching { WebView.getCurrentWebViewPackage() }.getOrNull() else null
}
