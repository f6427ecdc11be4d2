// Stand-in for the Moloco SDK's native ad parts: the native ad made from a bid's markup, the ad
// format of each native request type, the view that holds a native video, and its compose view.
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import ads.render.MolocoAdHelper

internal fun createXenossNativeAd(
    context: Context,
    customUserEventService: CustomUserEventService,
    adm: String,
    externalLinkHandler: j0_2,
    persistentHttpRequest: PersistentHttpRequest,
): XenossNativeAd = XenossNativeAd(context, customUserEventService, adm, externalLinkHandler, persistentHttpRequest)

/** The ad format of the video, image and logo requirements. */
internal val nativeAdFormatTypes: Map<NativeAdOrtbRequestRequirements.Requirements, AdFormatType> by lazy {
    mapOf(
        v_2.b.value to AdFormatType.NATIVE_MEDIUM_VIDEO,
        v_2.c.value to AdFormatType.NATIVE_MEDIUM_IMAGE,
        v_2.d.value to AdFormatType.NATIVE_SMALL_IMAGE,
    )
}

/** Holds a native ad's video; composeView is the view that shows it. */
internal class VideoContainerView(context: Context) : FrameLayout(context) {
    var composeView: ComposeView? = null
}

internal fun createComposeView(context: Context, content: ComposeView.() -> Unit): ComposeView =
    ComposeView(context).apply(content)

/** Shows the renderer's video in this view; a click on it goes to onClick. */
internal fun ComposeView.NativeVideoContent(
    onClick: () -> Unit,
    videoRenderer: VastAdRenderer,
    viewVisibilityTracker: MolocoAdHelper,
) {
    videoRenderer.view.setOnClickListener { onClick() }
    addView(videoRenderer.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
