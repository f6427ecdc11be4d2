// Stand-in for the Moloco SDK's banner: a view that loads an ad from a bid response (its first
// bid's markup) through the renderer that it is given, answers the load listener on the main
// looper, and shows the ad once it is loaded and attached to a window.
package com.moloco.sdk.internal.publisher

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAdRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BannerImpl(
    context: Context,
    val appLifecycleTrackerService: AppLifecycleTrackerService,
    val customUserEventService: CustomUserEventService,
    val adUnitId: String,
    isEnabled: Boolean,
    val externalLinkHandler: j0_2,
    private val createRenderer: (Context, CustomUserEventService, Bid, j0_2, AdRenderContext) -> XenossNativeAdRenderer,
    private val wrapShowListener: (VastAdShowListener) -> VastAdShowListener,
    private val adRenderContext: AdRenderContext,
) : FrameLayout(context) {

    /** The ad unit's enabled flag that it was built with (View's isEnabled is another thing). */
    val isAdUnitEnabled = isEnabled

    var adShowListener: BannerAdShowListener? = null

    private val viewShown = MutableStateFlow(false)
    val isViewShown: StateFlow<Boolean> get() = viewShown

    var isLoaded = false
        private set

    private var renderer: XenossNativeAdRenderer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(bidResponseJson: String, adLoadListener: AdLoad.Listener?) {
        val ad = createAdInfo(adUnitId)
        val bid = Bid.fromBidResponse(bidResponseJson)
        mainHandler.post {
            if (bid == null) {
                adLoadListener?.onAdLoadFailed(ad, "no bid in the response")
                return@post
            }
            release()
            val created = createRenderer(context, customUserEventService, bid, externalLinkHandler, adRenderContext)
            renderer = created
            addView(created.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isLoaded = true
            adLoadListener?.onAdLoadSuccess(ad)
            if (isAttachedToWindow) show(created)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val loaded = renderer
        if (loaded != null && !viewShown.value) show(loaded)
    }

    private fun show(shown: XenossNativeAdRenderer) {
        shown.show(wrapShowListener(object : VastAdShowListener {
            override fun onShowSuccess() {
                viewShown.value = true
                adShowListener?.onAdShowSuccess(createAdInfo(adUnitId))
            }

            override fun onShowError(internalShowError: d_2) {
                adShowListener?.onAdShowFailed(createAdInfo(adUnitId), internalShowError.message)
            }

            override fun onClick(isClicked: Boolean) {
                if (isClicked) adShowListener?.onAdClicked(createAdInfo(adUnitId))
            }
        }))
    }

    private fun release() {
        renderer?.let { old ->
            old.destroy()
            removeView(old.view)
        }
        renderer = null
        isLoaded = false
        viewShown.value = false
    }

    fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        release()
    }
}
