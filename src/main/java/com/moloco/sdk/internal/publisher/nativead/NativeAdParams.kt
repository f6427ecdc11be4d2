package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2 as NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2 as ExternalLinkHandler

/**
 * Holds the parameters for creating native ads, simplifying passing of the creative view provider.
 */
internal class NativeAdParams(
    val nativeAdViewProvider: NativeAdViewProvider,
    linkHandler: ExternalLinkHandler,
    val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
)
