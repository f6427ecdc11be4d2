// Stand-in for AndroidX WebKit's internal WebView provider factory in the shape this code
// implements (the served webkit has a wider one): WebView providers, statics, the converter and
// the supported features, all as support-library boundary interfaces.
package app.webkit

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface ResultCallback {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface

    fun getSupportedFeatures(): Array<String>

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
