// Stand-in for the Moloco SDK's main image component of a native ad (image asset id 1).
package assethelpers

import adhelpers.linkClickAction
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2

fun mainImageComponent(assets: F_2, onClick: () -> Unit): ImageComponent? =
    assets.imageAssets[1]?.let { ImageComponent(it.uri, linkClickAction(it.link, onClick)) }
