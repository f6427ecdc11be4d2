// Stand-in for the native ad view provider's asset readers: each template component of the assets
// (null when the assets or the asset are missing), whose clicks go to the handler. The media is
// the video (asset id 3) when there is one, else the main image.
package nativead.assets

import adhelpers.callToActionComponent
import adhelpers.descriptionComponent
import adhelpers.ratingComponent
import adhelpers.titleComponent
import assethelpers.mainImageComponent
import com.moloco.sdk.internal.publisher.j_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2

fun titleOf(assets: F_2?, handler: j_2?): TextComponent? = assets?.let { titleComponent(it) { handler?.invoke() } }

fun descriptionOf(assets: F_2?, handler: j_2?): TextComponent? =
    assets?.let { descriptionComponent(it) { handler?.invoke() } }

fun ratingOf(assets: F_2?, handler: j_2?): RatingComponent? = assets?.let { ratingComponent(it) { handler?.invoke() } }

fun callToActionOf(assets: F_2?, handler: j_2?): ButtonComponent? =
    assets?.let { callToActionComponent(it) { handler?.invoke() } }

/** The video asset, or else the main image's component. */
fun mediaOf(assets: F_2?, handler: j_2?): Any? =
    assets?.let { it.videoAssets[3] ?: mainImageComponent(it) { handler?.invoke() } }
