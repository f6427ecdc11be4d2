// Stand-in for a Moloco SDK lambda: the release of a prepared VAST resource, which drops its web
// view from the registry, destroys the web views it made and cancels their scope.
package Y1

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class i_2(
    private val webViewId: Int?,
    private val webViewRef: Ref.ObjectRef<Any?>,
    private val bannerRef: Ref.ObjectRef<Any?>,
    private val scopeRef: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        webViewId?.let { m0_2.a.remove(it) }
        (webViewRef.element as? s_2)?.destroy()
        (bannerRef.element as? WebView)?.destroy()
        (scopeRef.element as? CoroutineScope)?.cancel()
    }
}
