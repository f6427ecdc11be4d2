// Stand-in for Moloco's MRAID full-screen activity (ad SDK, not served): shows the web view of the
// controller in f_2.a, records itself in f_2.b, and lets CompatUtils.closeCurrentMraid finish it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import java.lang.ref.WeakReference

class MraidActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = f_2.a.get()?.b?.m?.g
        if (webView == null) {
            finish()
            return
        }
        f_2.b = WeakReference(this)
        (webView.parent as? ViewGroup)?.removeView(webView)
        setContentView(webView)
    }

    companion object {
        /** The callback (an adrenderer.a_2) of the ad shown full screen. */
        @JvmField
        var c_4: Any? = null
    }
}
