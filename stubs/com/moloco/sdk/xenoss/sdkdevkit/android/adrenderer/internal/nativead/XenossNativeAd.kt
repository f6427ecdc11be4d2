// Stand-in for the Moloco SDK's native ad: it loads by reading the assets of its ad markup (an
// OpenRTB native response) and counts the impressions and clicks reported on it. Nothing is
// fetched or sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.content.Context
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlin.time.Duration
import org.json.JSONException
import org.json.JSONObject

class XenossNativeAd(
    val context: Context,
    val customUserEventService: CustomUserEventService,
    private val adm: String,
    val externalLinkHandler: j0_2,
    val persistentHttpRequest: PersistentHttpRequest,
) : AdLoad {

    /** The loaded response: its assets and the ad's own click link. */
    class Response(val assets: F_2, val link: String?)

    var response: Response? = null
        private set

    var impressions = 0
        private set

    var clicks = 0
        private set

    override val isLoaded: Boolean get() = response != null

    override fun load(timeout: Duration, listener: AdLoad.Listener?) {
        try {
            val markup = JSONObject(adm)
            val native = markup.optJSONObject("native") ?: markup
            response = Response(F_2.parse(markup), native.optJSONObject("link")?.optString("url"))
            listener?.onLoad()
        } catch (e: JSONException) {
            listener?.onLoadError("the ad markup is not a native response: ${e.message}")
        }
    }

    fun reportImpression() {
        if (response != null) impressions++
    }

    /** A click on a loaded ad counts when it is on no asset (null) or on one that the ad has. */
    fun reportClick(assetId: Int?): Boolean {
        val loaded = response ?: return false
        if (assetId != null && !loaded.assets.has(assetId)) return false
        clicks++
        return true
    }
}
