package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

/**
 * Holds the parameters for creating native ads, simplifying passing of the creative view provider.
 */
internal class NativeAdParams(
    val nativeAdViewProvider: NativeAdViewProvider,
    linkHandler: ExternalLinkHandler,
    val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
)
