/*
 * Places a BannerImpl inside this native banner view and forwards loading, show-listener access,
 * visibility and destruction to it. The inner banner gets two factories. One builds a
 * XenossNativeAdRenderer from each bid's markup using the view provider carried in NativeAdParams.
 * The other wraps each show listener in a pass-through delegate. The inner view is added to this
 * ViewGroup at construction and removed on destroy, after the inner banner has released itself.
 * Request requirements come straight from NativeAdParams and are fixed for the object's lifetime.
 */
package com.moloco.sdk.internal.publisher.nativead

import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import android.view.ViewGroup
import com.moloco.sdk.internal.publisher.BannerImpl
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.DefaultImpressionTrackingUrlTransformer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2 as ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import ads.render.MolocoAdHelper as ViewVisibilityTracker

/**
 * Moloco's implementation of a Native Banner Ad, which extends the NativeBanner class.
 */
internal class NativeBannerAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventService: CustomUserEventService,
    adUnitId: String,
    isEnabled: Boolean,
    nativeAdParams: NativeAdParams,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
) : NativeBanner(context) {
    /**
     * The renderer lambda ignores its fifth parameter. Its context, event service and link handler
     * parameters shadow the constructor arguments of the same names, so the renderer uses whatever
     * values BannerImpl passes in.
     */
    private val innerBanner: BannerImpl = BannerImpl(
        context,
        appLifecycleTrackerService,
        customUserEventService,
        adUnitId,
        isEnabled,
        externalLinkHandler,
        { context, customUserEventService, bid, externalLinkHandler, _ ->
            // NativeBannerAd specific logic: Use nativeAdParams.nativeAdViewProvider
            XenossNativeAdRenderer(
                context,
                customUserEventService,
                bid.adm,
                nativeAdParams.nativeAdViewProvider, // Using NativeBannerAd's view provider
                viewVisibilityTracker,
                externalLinkHandler,
                persistentHttpRequest,
                DefaultImpressionTrackingUrlTransformer,
            )
        },
        { listener -> DelegatingShowListener(listener) },
        AdRenderContext(context, null)
    )

    /**
     * Property initialisers and init blocks run in declaration order, so this block must stay
     * below innerBanner for the view to exist when it is added.
     */
    init {
        // Add the inner banner view to NativeBannerAd (this ViewGroup)
        addView(innerBanner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val requirements: NativeAdOrtbRequestRequirements.Requirements =
        nativeAdParams.nativeAdOrtbRequestRequirements

    override fun getNativeAdOrtbRequestRequirements(): NativeAdOrtbRequestRequirements.Requirements {
        return requirements
    }

    override fun load(bidResponseJson: String, adLoadListener: AdLoad.Listener?) {
        innerBanner.load(bidResponseJson, adLoadListener)
    }

    override fun getAdShowListener(): BannerAdShowListener? = innerBanner.adShowListener

    override fun setAdShowListener(adShowListener: BannerAdShowListener?) {
        innerBanner.adShowListener = adShowListener
    }

    /**
     * The inner banner releases its resources first and is only then detached from this view.
     */
    override fun destroy() {
        // Call the innerBanner's destroy
        innerBanner.destroy()
        // Then, remove it from the ViewHierarchy.
        removeView(innerBanner)
    }

    /**
     * Both this and isLoaded read live from the inner banner, so they reflect its state after
     * every load rather than a value cached here.
     */
    override fun isViewShown(): StateFlow<Boolean> = innerBanner.isViewShown

    override fun isLoaded(): Boolean = innerBanner.isLoaded
}
