// Stand-in for the Moloco SDK's native ad renderer: it reads the title (asset id 4) of the ad
// markup, an OpenRTB native response, and shows it on a plain dark panel ("Ad" when there is
// none); a click on the panel is reported to the show listener. Nothing is fetched or tracked.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import ads.render.MolocoAdHelper
import org.json.JSONObject

class XenossNativeAdRenderer(
    context: Context,
    val customUserEventService: CustomUserEventService,
    adm: String,
    val nativeAdViewProvider: t_2,
    val viewVisibilityTracker: MolocoAdHelper,
    val externalLinkHandler: j0_2,
    val persistentHttpRequest: PersistentHttpRequest,
    val impressionTrackingUrlTransformer: (String) -> String,
) {
    val title: String? = runCatching { titleOf(JSONObject(adm)) }.getOrNull()

    val view = TextView(context).apply {
        text = title ?: "Ad"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        gravity = Gravity.CENTER
    }

    fun show(listener: VastAdShowListener) {
        view.setOnClickListener { listener.onClick(true) }
        listener.onShowSuccess()
    }

    fun destroy() {
        view.setOnClickListener(null)
    }

    private fun titleOf(markup: JSONObject): String? {
        val assets = (markup.optJSONObject("native") ?: markup).optJSONArray("assets") ?: return null
        for (i in 0 until assets.length()) {
            val asset = assets.getJSONObject(i)
            if (asset.optInt("id", -1) == 4) return asset.optJSONObject("title")?.optString("text")
        }
        return null
    }
}
