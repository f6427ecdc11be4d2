// Stand-in for the Moloco SDK's MRAID view controller: it loads the creative's HTML into a web view
// on the activity (g); destroy releases the web view. The creative's MRAID calls are not run, so the
// callbacks that it is made with are never called.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.L_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2

class s_2(
    activity: Activity,
    html: String,
    onExpand: () -> Unit,
    onClose: () -> Unit,
    onClick: Function0<Unit>,
    onError: Function1<Any?, Unit>,
    externalLinkHandler: j0_2,
    completion: Any?,
) {
    private val webView = L_2(activity).apply { mb.b_2.T(this, html) }

    fun g(): Any = webView

    fun destroy() {
        webView.destroy()
    }
}
